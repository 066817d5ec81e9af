/*
 * Holds six independent String values, each set and read through a plain accessor with no checks.
 * None is built from another, so setting college_share_url leaves college_share_url_pay and
 * college_list_share_url unchanged. Any value never set reads as null.
 */
package com.business.bean;

public class ShareUrlBean {

    private String discover_share_url;
    private String college_share_url_pay;
    private String college_list_share_url;
    private String course_share_icon;
    private String college_share_url;
    private String app_name;


    public String getApp_name() {
        return app_name;
    }

    public String getCollege_list_share_url() {
        return college_list_share_url;
    }

    public String getCollege_share_url() {
        return college_share_url;
    }

    public String getCollege_share_url_pay() {
        return college_share_url_pay;
    }

    public String getCourse_share_icon() {
        return course_share_icon;
    }

    public String getDiscover_share_url() {
        return discover_share_url;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public void setCollege_list_share_url(String college_list_share_url) {
        this.college_list_share_url = college_list_share_url;
    }

    public void setCollege_share_url(String college_share_url) {
        this.college_share_url = college_share_url;
    }

    public void setCollege_share_url_pay(String college_share_url_pay) {
        this.college_share_url_pay = college_share_url_pay;
    }

    public void setCourse_share_icon(String course_share_icon) {
        this.course_share_icon = course_share_icon;
    }

    public void setDiscover_share_url(String discover_share_url) {
        this.discover_share_url = discover_share_url;
    }
}
