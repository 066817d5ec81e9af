/*
 * Holds one page of expert records with a total count: the outer bean pairs a list of ExpertDetail
 * entries with an Integer total, and each ExpertDetail is a flat set of fields reached through
 * plain getters and setters. No accessor computes, converts or validates anything, so every field
 * is null until set, and list and total are set independently, which means the list size need not
 * equal total.
 */
package com.business.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Unlike ExpertDetail, this outer bean does not implement Serializable, so Java serialization of a
 * whole page fails while single detail entries can be written on their own.
 */
public class ExpertListBean {
    /**
     * May be null or empty; getList returns the stored reference itself, so changes made through
     * it show up in this bean.
     */
    private List<ExpertDetail> list; // 专家列表
    /**
     * Boxed Integer, so an unset total reads as null and unboxing it into an int throws
     * NullPointerException.
     */
    private Integer total; // 总数

    public List<ExpertDetail> getList() {
        return list;
    }

    public Integer getTotal() {
        return total;
    }

    public void setList(List<ExpertDetail> list) {
        this.list = list;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * Serializable without a declared serialVersionUID, so the JVM derives the version id from the
     * class shape, and adding, removing or retyping a field changes it.
     */
    public static class ExpertDetail implements Serializable {
        /**
         * A boxed Integer, so it is null until set and must be null-checked before unboxing.
         */
        private Integer academic_board; // 学术委员会(0-不是/1-是)
        /**
         * Typed as Object, as are email, remarks and tel, so the value comes back untyped and
         * callers must check its type before casting.
         */
        private Object address; // 地址
        private String category_name; // 专家分类
        private Integer course_num; // 专家课程数量
        private String cover_url; // 主图
        /**
         * Kept as a String; no parsing or format check happens here.
         */
        private String ctime;
        private Object email; // 邮箱
        /**
         * Stored as a String although its codes are 0 and 1, so tests must compare with "0" or "1"
         * as text, not with the numbers.
         */
        private String expert_category; // 专家分类(0-科研/1-课程)
        private String expert_headurl; // 专家头像
        private Integer expert_id; // 专家id
        private String expert_name; // 专家名称
        private String expert_photo; // 专家照片
        private Integer expert_sort; // 排序 排序字段
        private String introduce; // 个人简介
        private String introduce_filter;
        private String job_profile; // 执业资料
        private String main_course; // 主讲课程
        /**
         * A String, while tel is an Object; the two are stored separately and nothing here copies
         * one into the other.
         */
        private String phone;
        private Object remarks; // 备注
        private String research_scope; // 研究课程
        private Integer scope_num;
        private String serving_customers; // 服务客户
        private Object tel; // 电话
        private Integer views;


        public Integer getAcademic_board() {
            return academic_board;
        }

        public Object getAddress() {
            return address;
        }

        public String getCategory_name() {
            return category_name;
        }

        public Integer getCourse_num() {
            return course_num;
        }

        public String getCover_url() {
            return cover_url;
        }

        public String getCtime() {
            return ctime;
        }

        public Object getEmail() {
            return email;
        }

        public String getExpert_category() {
            return expert_category;
        }

        public String getExpert_headurl() {
            return expert_headurl;
        }

        public Integer getExpert_id() {
            return expert_id;
        }

        public String getExpert_name() {
            return expert_name;
        }

        public String getExpert_photo() {
            return expert_photo;
        }

        public Integer getExpert_sort() {
            return expert_sort;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getIntroduce_filter() {
            return introduce_filter;
        }

        public String getJob_profile() {
            return job_profile;
        }

        public String getMain_course() {
            return main_course;
        }

        public String getPhone() {
            return phone;
        }

        public Object getRemarks() {
            return remarks;
        }

        public String getResearch_scope() {
            return research_scope;
        }

        public Integer getScope_num() {
            return scope_num;
        }

        public String getServing_customers() {
            return serving_customers;
        }

        public Object getTel() {
            return tel;
        }

        public Integer getViews() {
            return views;
        }

        /**
         * Setters accept null and apply no range check, so a value such as 2 for a 0/1 flag is
         * stored as given.
         */
        public void setAcademic_board(Integer academic_board) {
            this.academic_board = academic_board;
        }

        public void setAddress(Object address) {
            this.address = address;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public void setCourse_num(Integer course_num) {
            this.course_num = course_num;
        }

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public void setEmail(Object email) {
            this.email = email;
        }

        public void setExpert_category(String expert_category) {
            this.expert_category = expert_category;
        }

        public void setExpert_headurl(String expert_headurl) {
            this.expert_headurl = expert_headurl;
        }

        public void setExpert_id(Integer expert_id) {
            this.expert_id = expert_id;
        }

        public void setExpert_name(String expert_name) {
            this.expert_name = expert_name;
        }

        public void setExpert_photo(String expert_photo) {
            this.expert_photo = expert_photo;
        }

        public void setExpert_sort(Integer expert_sort) {
            this.expert_sort = expert_sort;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public void setIntroduce_filter(String introduce_filter) {
            this.introduce_filter = introduce_filter;
        }

        public void setJob_profile(String job_profile) {
            this.job_profile = job_profile;
        }

        public void setMain_course(String main_course) {
            this.main_course = main_course;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setRemarks(Object remarks) {
            this.remarks = remarks;
        }

        public void setResearch_scope(String research_scope) {
            this.research_scope = research_scope;
        }

        public void setScope_num(Integer scope_num) {
            this.scope_num = scope_num;
        }

        public void setServing_customers(String serving_customers) {
            this.serving_customers = serving_customers;
        }

        public void setTel(Object tel) {
            this.tel = tel;
        }

        public void setViews(Integer views) {
            this.views = views;
        }

    }
}
