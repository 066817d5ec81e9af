/*
 * Carries a list of ShareDetailBean entries and a total, with plain accessors and no logic between
 * set and get. Only the nested entry type implements Serializable, so Java serialization applies
 * to single entries, not to the outer holder.
 */
package com.business.bean;

import java.io.Serializable;
import java.util.List;

public class ShareListBean {
    /**
     * Stored separately from the list, so it can differ from list.size(). It is null until set.
     */
    private Integer total;
    private List<ShareDetailBean> list;

    public List<ShareDetailBean> getList() {
        return list;
    }

    public Integer getTotal() {
        return total;
    }

    public void setList(List<ShareDetailBean> list) {
        this.list = list;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * This is a static nested class, so an entry needs no outer ShareListBean instance. With no
     * serialVersionUID, changing its fields changes the computed one.
     */
    public static class ShareDetailBean implements Serializable {
        private Integer com_id;
        private String send_photo_url;
        /**
         * contents and contents_not_label are stored independently, and nothing here derives one
         * from the other. Updating contents leaves contents_not_label unchanged until it is set
         * too.
         */
        private String contents;
        /**
         * ctime is plain text, so ordering entries by it as strings works only when all values
         * share one fixed-width format.
         */
        private String ctime;
        private String send_name;
        private String comment_title;
        private Integer send_id;
        private String contents_not_label;

        public Integer getCom_id() {
            return com_id;
        }

        public String getComment_title() {
            return comment_title;
        }

        public String getContents() {
            return contents;
        }

        public String getContents_not_label() {
            return contents_not_label;
        }

        public String getCtime() {
            return ctime;
        }

        public Integer getSend_id() {
            return send_id;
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

        public void setComment_title(String comment_title) {
            this.comment_title = comment_title;
        }

        public void setContents(String contents) {
            this.contents = contents;
        }

        public void setContents_not_label(String contents_not_label) {
            this.contents_not_label = contents_not_label;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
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
    }
}
