/*
 * Holds a list of notices together with a separate total. NoticeBean implements Serializable but
 * NoticeListBean does not, so a single notice can go through Java serialization while the list
 * object as a whole cannot. Each notice keeps its ids, flags and type codes as boxed Integers and
 * its time, title, content and sender details as Strings. Nothing in these classes parses or
 * checks those values.
 */
package com.business.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 通知列表
 */
public class NoticeListBean {
    private List<NoticeBean> list;
    /**
     * Stored on its own, and nothing here keeps it equal to list.size(). It is null until set.
     */
    private Integer total;

    public List<NoticeBean> getList() {
        return list;
    }

    public Integer getTotal() {
        return total;
    }

    public void setList(List<NoticeBean> list) {
        this.list = list;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * Each accessor reads or writes exactly one field with no conversion, so a null value passes
     * straight through to callers.
     */
    public static class NoticeBean implements Serializable {

        /**
         * auto_type and replay_type are numeric codes whose meanings are not defined here. A
         * switch on them must unbox them and so must guard against null.
         */
        private Integer auto_type;
        private Integer class_id;
        private Integer col_id;
        private Integer com_id;
        private Integer cou_status;
        /**
         * Kept as the raw text received. Sorting or comparing by time needs a parse step in the
         * caller.
         */
        private String ctime;
        /**
         * is_grounding and is_read are Integers rather than booleans. Callers compare them against
         * numeric codes and must check for null before unboxing, or they get a
         * NullPointerException.
         */
        private Integer is_grounding;
        private Integer is_read;
        private Integer model_id;
        private String notice_content;
        /**
         * notice_id and notice_return_id are two independent ids, and setting one leaves the other
         * untouched.
         */
        private Integer notice_id;
        private Integer notice_return_id;
        private String notice_title;
        private Integer replay_type;
        private String send_name;
        /**
         * Held as a plain string, with no URL checking.
         */
        private String send_photo_url;

        public Integer getAuto_type() {
            return auto_type;
        }

        public Integer getClass_id() {
            return class_id;
        }

        public Integer getCol_id() {
            return col_id;
        }

        public Integer getCom_id() {
            return com_id;
        }

        public Integer getCou_status() {
            return cou_status;
        }

        public String getCtime() {
            return ctime;
        }

        public Integer getIs_grounding() {
            return is_grounding;
        }

        public Integer getIs_read() {
            return is_read;
        }

        public Integer getModel_id() {
            return model_id;
        }

        public String getNotice_content() {
            return notice_content;
        }

        public Integer getNotice_id() {
            return notice_id;
        }

        public Integer getNotice_return_id() {
            return notice_return_id;
        }

        public String getNotice_title() {
            return notice_title;
        }

        public Integer getReplay_type() {
            return replay_type;
        }

        public String getSend_name() {
            return send_name;
        }

        public String getSend_photo_url() {
            return send_photo_url;
        }

        public void setAuto_type(Integer auto_type) {
            this.auto_type = auto_type;
        }

        public void setClass_id(Integer class_id) {
            this.class_id = class_id;
        }

        public void setCol_id(Integer col_id) {
            this.col_id = col_id;
        }

        public void setCom_id(Integer com_id) {
            this.com_id = com_id;
        }

        public void setCou_status(Integer cou_status) {
            this.cou_status = cou_status;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public void setIs_grounding(Integer is_grounding) {
            this.is_grounding = is_grounding;
        }

        public void setIs_read(Integer is_read) {
            this.is_read = is_read;
        }

        public void setModel_id(Integer model_id) {
            this.model_id = model_id;
        }

        public void setNotice_content(String notice_content) {
            this.notice_content = notice_content;
        }

        public void setNotice_id(Integer notice_id) {
            this.notice_id = notice_id;
        }

        public void setNotice_return_id(Integer notice_return_id) {
            this.notice_return_id = notice_return_id;
        }

        public void setNotice_title(String notice_title) {
            this.notice_title = notice_title;
        }

        public void setReplay_type(Integer replay_type) {
            this.replay_type = replay_type;
        }

        public void setSend_name(String send_name) {
            this.send_name = send_name;
        }

        public void setSend_photo_url(String send_photo_url) {
            this.send_photo_url = send_photo_url;
        }
    }
}
