/*
 * Holds a list of orders and a separate total. OrderDetailBean implements Serializable while
 * OrderBean does not, so a single order can go through Java serialization but the list object
 * cannot. Each order keeps course details, payment details and timestamps, with ids and status
 * codes as boxed Integers and amounts, times and serial numbers as Strings. There is no parsing,
 * rounding or validation here.
 */
package com.business.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 订单列表
 */
public class OrderBean {
    private List<OrderDetailBean> list;
    /**
     * Kept apart from list and never derived from list.size(). It is null until set.
     */
    private Integer total;

    public List<OrderDetailBean> getList() {
        return list;
    }

    public Integer getTotal() {
        return total;
    }

    public void setList(List<OrderDetailBean> list) {
        this.list = list;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }


    /**
     * Plain value holder in which every getter returns its field unchanged, so any field can be
     * null.
     */
    public static class OrderDetailBean implements Serializable {

        private Integer class_id;
        /**
         * Held as text rather than a number, so callers that need a count must parse it.
         */
        private String college_number_of_periods;
        private Integer college_pay_type;
        private String cou_cover_url;
        private Integer cou_status;
        private String cou_title;
        private Integer cou_type;
        /**
         * course_uid, class_id, stage_id and model_id are separate identifiers with no link kept
         * between them here.
         */
        private Integer course_uid;
        private String ctime;
        private Integer is_grounding;
        private Integer model_id;
        private Integer model_type;
        /**
         * order_no and transaction_serial_no are both free text and are never compared or checked
         * against each other.
         */
        private String order_no;
        /**
         * pay_account is an Integer while pay_amount is a String, so the two cannot be combined
         * without converting pay_amount first.
         */
        private Integer pay_account;
        /**
         * The amount stays as the exact text received, which avoids floating-point rounding. Any
         * arithmetic on it needs an explicit parse, for example with BigDecimal.
         */
        private String pay_amount;
        /**
         * pay_status, pay_type and college_pay_type are numeric codes with no meanings defined
         * here. They need a null check before they are unboxed.
         */
        private Integer pay_status;
        /**
         * pay_time, ctime and utime are all unparsed strings, so ordering orders by time depends
         * on the caller parsing them.
         */
        private String pay_time;
        private Integer pay_type;
        private Integer stage_id;
        private String transaction_serial_no;
        private String utime;

        public Integer getClass_id() {
            return class_id;
        }

        public String getCollege_number_of_periods() {
            return college_number_of_periods;
        }

        public Integer getCollege_pay_type() {
            return college_pay_type;
        }

        public String getCou_cover_url() {
            return cou_cover_url;
        }

        public Integer getCou_status() {
            return cou_status;
        }

        public String getCou_title() {
            return cou_title;
        }

        public Integer getCou_type() {
            return cou_type;
        }

        public Integer getCourse_uid() {
            return course_uid;
        }

        public String getCtime() {
            return ctime;
        }

        public Integer getIs_grounding() {
            return is_grounding;
        }

        public Integer getModel_id() {
            return model_id;
        }

        public Integer getModel_type() {
            return model_type;
        }

        public String getOrder_no() {
            return order_no;
        }

        public Integer getPay_account() {
            return pay_account;
        }

        public String getPay_amount() {
            return pay_amount;
        }

        public Integer getPay_status() {
            return pay_status;
        }

        public String getPay_time() {
            return pay_time;
        }

        public Integer getPay_type() {
            return pay_type;
        }

        public Integer getStage_id() {
            return stage_id;
        }

        public String getTransaction_serial_no() {
            return transaction_serial_no;
        }

        public String getUtime() {
            return utime;
        }

        public void setClass_id(Integer class_id) {
            this.class_id = class_id;
        }

        public void setCollege_number_of_periods(String college_number_of_periods) {
            this.college_number_of_periods = college_number_of_periods;
        }

        public void setCollege_pay_type(Integer college_pay_type) {
            this.college_pay_type = college_pay_type;
        }

        public void setCou_cover_url(String cou_cover_url) {
            this.cou_cover_url = cou_cover_url;
        }

        public void setCou_status(Integer cou_status) {
            this.cou_status = cou_status;
        }

        public void setCou_title(String cou_title) {
            this.cou_title = cou_title;
        }

        public void setCou_type(Integer cou_type) {
            this.cou_type = cou_type;
        }

        public void setCourse_uid(Integer course_uid) {
            this.course_uid = course_uid;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public void setIs_grounding(Integer is_grounding) {
            this.is_grounding = is_grounding;
        }

        public void setModel_id(Integer model_id) {
            this.model_id = model_id;
        }

        public void setModel_type(Integer model_type) {
            this.model_type = model_type;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public void setPay_account(Integer pay_account) {
            this.pay_account = pay_account;
        }

        public void setPay_amount(String pay_amount) {
            this.pay_amount = pay_amount;
        }

        public void setPay_status(Integer pay_status) {
            this.pay_status = pay_status;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public void setPay_type(Integer pay_type) {
            this.pay_type = pay_type;
        }

        public void setStage_id(Integer stage_id) {
            this.stage_id = stage_id;
        }

        public void setTransaction_serial_no(String transaction_serial_no) {
            this.transaction_serial_no = transaction_serial_no;
        }

        public void setUtime(String utime) {
            this.utime = utime;
        }
    }
}
