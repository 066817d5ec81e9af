/*
 * Counts for the notice module, one boxed Integer each: class notices, system certificate notices,
 * practical_training and carefully_chosen, bound to JSON by matching field names.
 */
package com.business.bean;

/**
 * 公告模块类
 */
public class ClassNoticeCountBean {

    /**
     * class_notice_count : 3
     * system_notice_cert : 1
     * practical_training : 2
     * carefully_chosen : 2
     */

    private Integer class_notice_count;
    /**
     * All four counts are boxed, so a missing key gives null rather than 0, and unboxing such a
     * value throws NullPointerException.
     */
    private Integer system_notice_cert;
    private Integer practical_training;
    private Integer carefully_chosen;

    public Integer getClass_notice_count() {
        return class_notice_count;
    }

    public Integer getSystem_notice_cert() {
        return system_notice_cert;
    }

    public Integer getPractical_training() {
        return practical_training;
    }

    public Integer getCarefully_chosen() {
        return carefully_chosen;
    }

    public void setClass_notice_count(Integer class_notice_count) {
        this.class_notice_count = class_notice_count;
    }

    public void setSystem_notice_cert(Integer system_notice_cert) {
        this.system_notice_cert = system_notice_cert;
    }

    public void setPractical_training(Integer practical_training) {
        this.practical_training = practical_training;
    }

    public void setCarefully_chosen(Integer carefully_chosen) {
        this.carefully_chosen = carefully_chosen;
    }
}
