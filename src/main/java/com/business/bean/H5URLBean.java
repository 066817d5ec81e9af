/*
 * Holds a flat set of page addresses, agreement texts and a service phone number as independent
 * String fields, each reached through a plain getter and setter with no checks, so any of them may
 * be null or empty when read.
 */
package com.business.bean;

public class H5URLBean {
    /**
     * Four entries, about_us, privacy_policy, recharge_agreement and service_agreement, have both
     * a plain field and a matching _url field; each pair is set separately and neither value is
     * derived from the other.
     */
    private String about_us;// 关于我们
    private String about_us_url;// 关于我们url
    /**
     * This field and contribute_url, course_service_agreement_url and user_agreement_url have no
     * plain partner, so only an address is held for them.
     */
    private String common_problem_url;// 常见问题url
    private String contribute_url;// 投稿指南url
    private String course_service_agreement_url;// 课程服务协议url
    private String privacy_policy;// 隐私政策
    private String privacy_policy_url;// 隐私政策url
    private String recharge_agreement;// 充值协议
    private String recharge_agreement_url;// 充值协议url
    private String service_agreement;// 服务协议
    private String service_agreement_url;// 服务协议url
    /**
     * Kept as a String, so leading zeros and separators survive; no format check is made.
     */
    private String service_phone;// 客服电话
    private String user_agreement_url;// 用户协议url

    /**
     * Getters return the stored value unchanged and supply no fallback when it is null.
     */
    public String getAbout_us() {
        return about_us;
    }

    public String getAbout_us_url() {
        return about_us_url;
    }

    public String getCommon_problem_url() {
        return common_problem_url;
    }

    public String getContribute_url() {
        return contribute_url;
    }

    public String getCourse_service_agreement_url() {
        return course_service_agreement_url;
    }

    public String getPrivacy_policy() {
        return privacy_policy;
    }

    public String getPrivacy_policy_url() {
        return privacy_policy_url;
    }

    public String getRecharge_agreement() {
        return recharge_agreement;
    }

    public String getRecharge_agreement_url() {
        return recharge_agreement_url;
    }

    public String getService_agreement() {
        return service_agreement;
    }

    public String getService_agreement_url() {
        return service_agreement_url;
    }

    public String getService_phone() {
        return service_phone;
    }

    public String getUser_agreement_url() {
        return user_agreement_url;
    }

    /**
     * Setters overwrite without validation, so a malformed address is stored as given and only
     * fails where it is used.
     */
    public void setAbout_us(String about_us) {
        this.about_us = about_us;
    }

    public void setAbout_us_url(String about_us_url) {
        this.about_us_url = about_us_url;
    }

    public void setCommon_problem_url(String common_problem_url) {
        this.common_problem_url = common_problem_url;
    }

    public void setContribute_url(String contribute_url) {
        this.contribute_url = contribute_url;
    }

    public void setCourse_service_agreement_url(String course_service_agreement_url) {
        this.course_service_agreement_url = course_service_agreement_url;
    }

    public void setPrivacy_policy(String privacy_policy) {
        this.privacy_policy = privacy_policy;
    }

    public void setPrivacy_policy_url(String privacy_policy_url) {
        this.privacy_policy_url = privacy_policy_url;
    }

    public void setRecharge_agreement(String recharge_agreement) {
        this.recharge_agreement = recharge_agreement;
    }

    public void setRecharge_agreement_url(String recharge_agreement_url) {
        this.recharge_agreement_url = recharge_agreement_url;
    }

    public void setService_agreement(String service_agreement) {
        this.service_agreement = service_agreement;
    }

    public void setService_agreement_url(String service_agreement_url) {
        this.service_agreement_url = service_agreement_url;
    }

    public void setService_phone(String service_phone) {
        this.service_phone = service_phone;
    }

    public void setUser_agreement_url(String user_agreement_url) {
        this.user_agreement_url = user_agreement_url;
    }
}
