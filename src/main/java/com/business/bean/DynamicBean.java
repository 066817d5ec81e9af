/*
 * Holds a total and a list of DynamicDetailBean entries, each carrying its own ids, text, a
 * FocusDataBean, like fields and a list of replies. Both classes implement Serializable, but Java
 * serialization of a DynamicBean succeeds only if every referenced object, including the
 * FocusDataBean, each reply and the List implementations, is serializable as well.
 */
package com.business.bean;

import java.io.Serializable;
import java.util.List;

public class DynamicBean implements Serializable {

    /**
     * Boxed and set separately from list, so it can differ from list.size(); it reads null until
     * set.
     */
    private Integer total;
    private List<DynamicDetailBean> list;

    public Integer getTotal() {
        return total;
    }

    public List<DynamicDetailBean> getList() {
        return list;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public void setList(List<DynamicDetailBean> list) {
        this.list = list;
    }

    public static class DynamicDetailBean implements Serializable{

        private Integer send_id;
        private String send_name;
        private String send_photo_url;
        private String ctime;
        private String contents;
        private Integer model_id;
        /**
         * Null until set; callers must check it before reading its fields.
         */
        private FocusDataBean course_info;
        private Integer com_id;
        /**
         * Integer, so like_num + 1 throws when it is null.
         */
        private Integer like_num;
        /**
         * Three states: true, false or null; Boolean.TRUE.equals(is_like) treats null as false
         * without throwing.
         */
        private Boolean is_like;
        /**
         * Reuses the nested SubCommentBean type from CommentBean, so a change to that type changes
         * what a reply holds here too.
         */
        private List<CommentBean.CommentDetailBean.SubCommentBean> reply;

        public Integer getSend_id() {
            return send_id;
        }

        public String getSend_name() {
            return send_name;
        }

        public String getSend_photo_url() {
            return send_photo_url;
        }

        public String getCtime() {
            return ctime;
        }

        public String getContents() {
            return contents;
        }

        public Integer getModel_id() {
            return model_id;
        }

        public FocusDataBean getCourse_info() {
            return course_info;
        }

        public Integer getCom_id() {
            return com_id;
        }

        public Integer getLike_num() {
            return like_num;
        }

        public Boolean getIs_like() {
            return is_like;
        }

        public List<CommentBean.CommentDetailBean.SubCommentBean> getReply() {
            return reply;
        }

        public void setSend_id(Integer send_id) {
            this.send_id = send_id;
        }

        public void setSend_name(String send_name) {
            this.send_name = send_name;
        }

        public void setSend_photo_url(String send_photo_url) {
            this.send_photo_url = send_photo_url;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public void setContents(String contents) {
            this.contents = contents;
        }

        public void setModel_id(Integer model_id) {
            this.model_id = model_id;
        }

        public void setCourse_info(FocusDataBean course_info) {
            this.course_info = course_info;
        }

        public void setCom_id(Integer com_id) {
            this.com_id = com_id;
        }

        public void setLike_num(Integer like_num) {
            this.like_num = like_num;
        }

        public void setIs_like(Boolean is_like) {
            this.is_like = is_like;
        }

        /**
         * Keeps the given list reference rather than a copy.
         */
        public void setReply(List<CommentBean.CommentDetailBean.SubCommentBean> reply) {
            this.reply = reply;
        }

    }
}
