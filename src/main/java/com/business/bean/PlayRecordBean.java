/*
 * Holds a list of play records and a separate total, and both the outer class and RecordDetailBean
 * implement Serializable. Each record keeps course fields, progress fields and a nested
 * FocusDataBean in course_info, so Java serialization of a record also writes that object. That
 * only works if FocusDataBean is itself serializable; otherwise a NotSerializableException is
 * thrown at runtime. isSelected is the one field that starts with a set value.
 */
package com.business.bean;

import java.io.Serializable;
import java.util.List;

public class PlayRecordBean implements Serializable {
    private List<RecordDetailBean> list;
    /**
     * Independent of list.size() and null until set.
     */
    private Integer total;

    public List<RecordDetailBean> getList() {
        return list;
    }

    public Integer getTotal() {
        return total;
    }

    public void setList(List<RecordDetailBean> list) {
        this.list = list;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * Every accessor maps one-to-one onto a field with no conversion. The only field with an
     * initial value is isSelected.
     */
    public static class RecordDetailBean implements Serializable {

        private Integer cou_status;
        private Integer class_id;
        private Integer col_id;
        private Integer collect_id;
        /**
         * A boxed count that stays null, not 0, when it is never set.
         */
        private Integer content_num;
        private String cou_cover_url;
        private Integer cou_id;
        private String cou_status_name;
        private String cou_title;
        private Integer cou_type;
        private String cou_type_name;
        /**
         * Holds a reference to a FocusDataBean object, so changes made through getCourse_info()
         * are visible to every holder of that same object.
         */
        private FocusDataBean course_info;
        private Integer course_record_id;
        private String course_time;
        /**
         * duration is a String while schedule is an Integer, so comparing progress with length
         * needs a conversion in the caller.
         */
        private String duration;
        /**
         * is_complete and is_grounding are Integer codes rather than booleans, and callers must
         * check them for null before unboxing.
         */
        private Integer is_complete;
        private Integer is_grounding;
        private Integer item_id;
        private Integer model_id;
        private Integer model_type;
        private Integer schedule;
        private Integer uid;
        private String user_name;
        /**
         * now_time and course_time are raw strings with no parsing here.
         */
        private String now_time;
        /**
         * Starts false. Because it is a boxed Boolean, its accessors are named getSelected and
         * setSelected, and the bean property is selected rather than isSelected.
         */
        private Boolean isSelected = false;

        public Integer getClass_id() {
            return class_id;
        }

        public Integer getCol_id() {
            return col_id;
        }

        public Integer getCollect_id() {
            return collect_id;
        }

        public Integer getContent_num() {
            return content_num;
        }

        public String getCou_cover_url() {
            return cou_cover_url;
        }

        public Integer getCou_id() {
            return cou_id;
        }

        public Integer getCou_status() {
            return cou_status;
        }

        public String getCou_status_name() {
            return cou_status_name;
        }

        public String getCou_title() {
            return cou_title;
        }

        public Integer getCou_type() {
            return cou_type;
        }

        public String getCou_type_name() {
            return cou_type_name;
        }

        public FocusDataBean getCourse_info() {
            return course_info;
        }

        public Integer getCourse_record_id() {
            return course_record_id;
        }

        public String getCourse_time() {
            return course_time;
        }

        public String getDuration() {
            return duration;
        }

        public Integer getIs_complete() {
            return is_complete;
        }

        public Integer getIs_grounding() {
            return is_grounding;
        }

        public Integer getItem_id() {
            return item_id;
        }

        public Integer getModel_id() {
            return model_id;
        }

        public Integer getModel_type() {
            return model_type;
        }

        public String getNow_time() {
            return now_time;
        }

        public Integer getSchedule() {
            return schedule;
        }

        /**
         * Returns the boxed value. After setSelected(null) this returns null, and that throws if a
         * caller unboxes it to boolean.
         */
        public Boolean getSelected() {
            return isSelected;
        }

        public Integer getUid() {
            return uid;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setClass_id(Integer class_id) {
            this.class_id = class_id;
        }

        public void setCol_id(Integer col_id) {
            this.col_id = col_id;
        }

        public void setCollect_id(Integer collect_id) {
            this.collect_id = collect_id;
        }

        public void setContent_num(Integer content_num) {
            this.content_num = content_num;
        }

        public void setCou_cover_url(String cou_cover_url) {
            this.cou_cover_url = cou_cover_url;
        }

        public void setCou_id(Integer cou_id) {
            this.cou_id = cou_id;
        }

        public void setCou_status(Integer cou_status) {
            this.cou_status = cou_status;
        }

        public void setCou_status_name(String cou_status_name) {
            this.cou_status_name = cou_status_name;
        }

        public void setCou_title(String cou_title) {
            this.cou_title = cou_title;
        }

        public void setCou_type(Integer cou_type) {
            this.cou_type = cou_type;
        }

        public void setCou_type_name(String cou_type_name) {
            this.cou_type_name = cou_type_name;
        }

        public void setCourse_info(FocusDataBean course_info) {
            this.course_info = course_info;
        }

        public void setCourse_record_id(Integer course_record_id) {
            this.course_record_id = course_record_id;
        }

        public void setCourse_time(String course_time) {
            this.course_time = course_time;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setIs_complete(Integer is_complete) {
            this.is_complete = is_complete;
        }

        public void setIs_grounding(Integer is_grounding) {
            this.is_grounding = is_grounding;
        }

        public void setItem_id(Integer item_id) {
            this.item_id = item_id;
        }

        public void setModel_id(Integer model_id) {
            this.model_id = model_id;
        }

        public void setModel_type(Integer model_type) {
            this.model_type = model_type;
        }

        public void setNow_time(String now_time) {
            this.now_time = now_time;
        }

        public void setSchedule(Integer schedule) {
            this.schedule = schedule;
        }

        /**
         * Accepts null as well as true and false, and the value replaces the false default.
         */
        public void setSelected(Boolean selected) {
            isSelected = selected;
        }

        public void setUid(Integer uid) {
            this.uid = uid;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }
    }
}
