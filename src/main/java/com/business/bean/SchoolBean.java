/*
 * Holds a page of course entries and a total. A caller fills it through the setters and reads the
 * list of SchoolDetailBean entries and the total back through the getters. No method computes or
 * checks anything, so each value read is the last one set, or null if it was never set. Both the
 * outer class and the nested detail class implement Serializable, so a page can go through Java
 * serialization as long as the List instances stored in it are serializable too.
 */
package com.business.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes that value, and a copy serialized before the change then fails to
 * deserialize with InvalidClassException.
 */
public class SchoolBean implements Serializable {
    /**
     * This is a boxed Integer, so it is null until set, and unboxing it into an int without a
     * check throws NullPointerException. Nothing here ties it to list.size(), so the two can hold
     * different numbers.
     */
    private Integer total;
    //课程信息
    private List<SchoolDetailBean> list;

    public List<SchoolDetailBean> getList() {
        return list;
    }

    public Integer getTotal() {
        return total;
    }

    /**
     * Stores the caller's list reference as is, without copying it. Changes the caller later makes
     * to that list show through getList, and changes made through getList reach the caller's list.
     */
    public void setList(List<SchoolDetailBean> list) {
        this.list = list;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * This is a static nested class, so an entry can be created and held without any outer
     * SchoolBean instance. It carries no hidden reference to one when serialized.
     */
    public static class SchoolDetailBean implements Serializable {
        /**
         * Every field is a boxed type, a String or a List, so each getter returns null for a value
         * never set. Callers that unbox the Integer, Float or Boolean fields must check for null
         * first. The snake_case names are the names reflection and Java serialization see, so
         * renaming a field changes how it is matched there.
         */
        private Integer class_id;
        private Integer col_id;
        private String col_name;
        private Integer col_type;
        private String class_name;
        private String col_type_name;
        /**
         * price is held as text while by_stages_price is a Float. Comparing or adding the two
         * means parsing price first, and that parse throws NumberFormatException if price is not
         * numeric.
         */
        private String price;
        private Integer sales_method;
        private String col_describe;
        private String cover_url;
        private Integer application_continuing;
        private Integer application_set;
        private String application_tel;
        /**
         * is_application is a Boolean, but is_show_title, is_pay, is_cross_period_allowed and
         * is_show_lecturer are Integer. Testing these means comparing against a number rather than
         * doing a boolean check, and this class does not fix what any number means.
         */
        private Integer is_show_title;
        private Float by_stages_price;
        private String college_share_url;
        private Integer is_pay;
        private String lecturer_name;
        private String lecturer_describe;
        private String lecturer_head_url;
        private String wechat_code;
        private String application_success_des;
        private Boolean is_application;
        private String needing_attention;
        private Integer is_cross_period_allowed;
        private Integer is_show_lecturer;
        private Integer payment_type;
        private String user_name;
        private String col_describe_filter;
        /**
         * The three id lists are kept by reference from their setters, like the outer list. A null
         * list and an empty list are different states here, so code that iterates them has to
         * handle null.
         */
        private List<Integer> required_select;
        private List<Integer> optional_select;
        private List<Integer> material_id;

        public Integer getClass_id() {
            return class_id;
        }

        public Integer getCol_id() {
            return col_id;
        }

        public String getCol_name() {
            return col_name;
        }

        public Integer getCol_type() {
            return col_type;
        }

        public String getClass_name() {
            return class_name;
        }

        public String getCol_type_name() {
            return col_type_name;
        }

        public String getPrice() {
            return price;
        }

        public Integer getSales_method() {
            return sales_method;
        }

        public String getCol_describe() {
            return col_describe;
        }

        public String getCover_url() {
            return cover_url;
        }

        public Integer getApplication_continuing() {
            return application_continuing;
        }

        public Integer getApplication_set() {
            return application_set;
        }

        public String getApplication_tel() {
            return application_tel;
        }

        public Integer getIs_show_title() {
            return is_show_title;
        }

        public Float getBy_stages_price() {
            return by_stages_price;
        }

        public String getCollege_share_url() {
            return college_share_url;
        }

        public Integer getIs_pay() {
            return is_pay;
        }

        public String getLecturer_name() {
            return lecturer_name;
        }

        public String getLecturer_describe() {
            return lecturer_describe;
        }

        public String getLecturer_head_url() {
            return lecturer_head_url;
        }

        public String getWechat_code() {
            return wechat_code;
        }

        public String getApplication_success_des() {
            return application_success_des;
        }

        public Boolean getIs_application() {
            return is_application;
        }

        public String getNeeding_attention() {
            return needing_attention;
        }

        public Integer getIs_cross_period_allowed() {
            return is_cross_period_allowed;
        }

        public Integer getIs_show_lecturer() {
            return is_show_lecturer;
        }

        public Integer getPayment_type() {
            return payment_type;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getCol_describe_filter() {
            return col_describe_filter;
        }

        /**
         * Returns the stored list itself rather than a copy. Adding or removing ids through the
         * returned list changes this entry directly, and the same holds for getOptional_select and
         * getMaterial_id.
         */
        public List<Integer> getRequired_select() {
            return required_select;
        }

        public List<Integer> getOptional_select() {
            return optional_select;
        }

        public List<Integer> getMaterial_id() {
            return material_id;
        }

        public void setClass_id(Integer class_id) {
            this.class_id = class_id;
        }

        public void setCol_id(Integer col_id) {
            this.col_id = col_id;
        }

        public void setCol_name(String col_name) {
            this.col_name = col_name;
        }

        public void setCol_type(Integer col_type) {
            this.col_type = col_type;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public void setCol_type_name(String col_type_name) {
            this.col_type_name = col_type_name;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSales_method(Integer sales_method) {
            this.sales_method = sales_method;
        }

        public void setCol_describe(String col_describe) {
            this.col_describe = col_describe;
        }

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }

        public void setApplication_continuing(Integer application_continuing) {
            this.application_continuing = application_continuing;
        }

        public void setApplication_set(Integer application_set) {
            this.application_set = application_set;
        }

        public void setApplication_tel(String application_tel) {
            this.application_tel = application_tel;
        }

        public void setIs_show_title(Integer is_show_title) {
            this.is_show_title = is_show_title;
        }

        public void setBy_stages_price(Float by_stages_price) {
            this.by_stages_price = by_stages_price;
        }

        public void setCollege_share_url(String college_share_url) {
            this.college_share_url = college_share_url;
        }

        public void setIs_pay(Integer is_pay) {
            this.is_pay = is_pay;
        }

        public void setLecturer_name(String lecturer_name) {
            this.lecturer_name = lecturer_name;
        }

        public void setLecturer_describe(String lecturer_describe) {
            this.lecturer_describe = lecturer_describe;
        }

        public void setLecturer_head_url(String lecturer_head_url) {
            this.lecturer_head_url = lecturer_head_url;
        }

        public void setWechat_code(String wechat_code) {
            this.wechat_code = wechat_code;
        }

        public void setApplication_success_des(String application_success_des) {
            this.application_success_des = application_success_des;
        }

        public void setIs_application(Boolean is_application) {
            this.is_application = is_application;
        }

        public void setNeeding_attention(String needing_attention) {
            this.needing_attention = needing_attention;
        }

        public void setIs_cross_period_allowed(Integer is_cross_period_allowed) {
            this.is_cross_period_allowed = is_cross_period_allowed;
        }

        public void setIs_show_lecturer(Integer is_show_lecturer) {
            this.is_show_lecturer = is_show_lecturer;
        }

        public void setPayment_type(Integer payment_type) {
            this.payment_type = payment_type;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public void setCol_describe_filter(String col_describe_filter) {
            this.col_describe_filter = col_describe_filter;
        }

        public void setRequired_select(List<Integer> required_select) {
            this.required_select = required_select;
        }

        public void setOptional_select(List<Integer> optional_select) {
            this.optional_select = optional_select;
        }

        public void setMaterial_id(List<Integer> material_id) {
            this.material_id = material_id;
        }
    }


}
