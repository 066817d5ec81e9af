/*
 * Holds a list of CommentDetailBean comments with cou_id and total, and each comment may carry
 * SubCommentBean replies. BaseCommentBean gives both levels the same identity and text fields. It
 * also adds two public display fields, isFold and realLineCounts, which any code can write
 * directly without a setter. Only the nested classes are Serializable, so CommentBean itself
 * cannot go through Java serialization as a whole.
 */
package com.business.bean;

import java.io.Serializable;
import java.util.List;

public class CommentBean {
    private Integer cou_id;
    private List<CommentDetailBean> list;
    private Integer total;

    public Integer getCou_id() {
        return cou_id;
    }

    public List<CommentDetailBean> getList() {
        return list;
    }

    public Integer getTotal() {
        return total;
    }

    public void setCou_id(Integer cou_id) {
        this.cou_id = cou_id;
    }

    public void setList(List<CommentDetailBean> list) {
        this.list = list;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }


    /**
     * Abstract, so only CommentDetailBean or SubCommentBean objects exist; its private fields are
     * reached through the accessors below.
     */
    public static abstract class BaseCommentBean implements Serializable {
        private Integer com_id;
        private String contents;
        private String send_name;
        private String send_photo_url;

        /**
         * Public mutable fields held per object. isFold starts true and realLineCounts starts at
         * -1, a value no real line count can take, so -1 shows it has not been assigned yet.
         */
        public boolean isFold = true;
        public int realLineCounts = -1;

        public Integer getCom_id() {
            return com_id;
        }

        public String getContents() {
            return contents;
        }

        public String getSend_name() {
            return send_name;
        }

        public String getSend_photo_url() {
            return send_photo_url;
        }

        public void setCom_id(Integer com_id) {
            this.com_id = com_id;
        }

        public void setContents(String contents) {
            this.contents = contents;
        }

        public void setSend_name(String send_name) {
            this.send_name = send_name;
        }

        public void setSend_photo_url(String send_photo_url) {
            this.send_photo_url = send_photo_url;
        }

    }

    /**
     * A top-level comment with two separate SubCommentBean lists, list and reply, which nothing
     * here links; reply_num is stored as given and is not computed from either list.
     */
    public static class CommentDetailBean extends BaseCommentBean {
        private String comment_title;
        private Integer comment_type;
        private String ctime;
        /**
         * These flags are boxed, so an unset is_like or is_me is null rather than false.
         */
        private Boolean is_like;
        private Boolean is_me;
        private Integer is_top;
        private Integer like_num;
        private List<SubCommentBean> list;
        /**
         * page and reply_show_num are boxed and start with preset values, but a setter call with
         * null clears them.
         */
        private Integer page = 2;//回复页数,默认为第二页
        private List<SubCommentBean> reply;
        private Integer reply_num;
        private Integer reply_show_num = 3;// 默认显示3条
        private Integer send_id;

        public String getComment_title() {
            return comment_title;
        }

        public Integer getComment_type() {
            return comment_type;
        }

        public String getCtime() {
            return ctime;
        }

        public Boolean getIs_like() {
            return is_like;
        }

        public Boolean getIs_me() {
            return is_me;
        }

        public Integer getIs_top() {
            return is_top;
        }

        public Integer getLike_num() {
            return like_num;
        }

        public List<SubCommentBean> getList() {
            return list;
        }

        public Integer getPage() {
            return page;
        }

        public List<SubCommentBean> getReply() {
            return reply;
        }

        public Integer getReply_num() {
            return reply_num;
        }

        public Integer getReply_show_num() {
            return reply_show_num;
        }

        public Integer getSend_id() {
            return send_id;
        }

        public void setComment_title(String comment_title) {
            this.comment_title = comment_title;
        }

        public void setComment_type(Integer comment_type) {
            this.comment_type = comment_type;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public void setIs_like(Boolean is_like) {
            this.is_like = is_like;
        }

        public void setIs_me(Boolean is_me) {
            this.is_me = is_me;
        }

        public void setIs_top(Integer is_top) {
            this.is_top = is_top;
        }

        public void setLike_num(Integer like_num) {
            this.like_num = like_num;
        }

        public void setList(List<SubCommentBean> list) {
            this.list = list;
        }

        public void setPage(Integer page) {
            this.page = page;
        }

        public void setReply(List<SubCommentBean> reply) {
            this.reply = reply;
        }

        public void setReply_num(Integer reply_num) {
            this.reply_num = reply_num;
        }

        public void setReply_show_num(Integer reply_show_num) {
            this.reply_show_num = reply_show_num;
        }

        public void setSend_id(Integer send_id) {
            this.send_id = send_id;
        }

        /**
         * A reply that inherits every BaseCommentBean field, including its own isFold and
         * realLineCounts, and adds only reply_name.
         */
        public static class SubCommentBean extends BaseCommentBean {
            private String reply_name;

            public String getReply_name() {
                return reply_name;
            }

            public void setReply_name(String reply_name) {
                this.reply_name = reply_name;
            }

        }

    }
}
