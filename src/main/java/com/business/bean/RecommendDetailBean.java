/*
 * Holds one recommended item: its course_info, its media details and six boxed Integer flags and
 * values. course_info has two pairs of accessors that share the same field, and media is reached
 * only through accessors named MediaBean.
 */
package com.business.bean;

/**
 * @Package: com.business.bean
 * @Description: 单个推荐内容
 */
public class RecommendDetailBean {
    private FocusDataBean course_info;
    private Integer is_attention;
    private Integer is_collect;
    private Integer is_pay;
    private Integer is_praise;
    private Integer is_public;
    /**
     * A boxed Integer that reads null until set, with its unit not defined here.
     */
    private Integer last_time;
    private MediaBean media;
    public FocusDataBean getCourse_info() {
        return course_info;
    }
    /**
     * A second getter for the same course_info field, so getCourse_info() and getFocusDataBean()
     * always return the same object.
     */
    public FocusDataBean getFocusDataBean() {
        return course_info;
    }

    public Integer getIs_attention() {
        return is_attention;
    }

    public Integer getIs_collect() {
        return is_collect;
    }

    public Integer getIs_pay() {
        return is_pay;
    }

    public Integer getIs_praise() {
        return is_praise;
    }

    public Integer getIs_public() {
        return is_public;
    }

    public Integer getLast_time() {
        return last_time;
    }

    /**
     * The accessor names differ from the field name, so bean introspection sees a property
     * mediaBean, while field-based mapping sees media.
     */
    public MediaBean getMediaBean() {
        return media;
    }

    public void setCourse_info(FocusDataBean course_info) {
        this.course_info = course_info;
    }

    /**
     * Writes the same field as setCourse_info, so whichever of the two is called last wins.
     */
    public void setFocusDataBean(FocusDataBean course_info) {
        this.course_info = course_info;
    }

    public void setIs_attention(Integer is_attention) {
        this.is_attention = is_attention;
    }

    public void setIs_collect(Integer is_collect) {
        this.is_collect = is_collect;
    }

    public void setIs_pay(Integer is_pay) {
        this.is_pay = is_pay;
    }

    public void setIs_praise(Integer is_praise) {
        this.is_praise = is_praise;
    }

    public void setIs_public(Integer is_public) {
        this.is_public = is_public;
    }

    public void setLast_time(Integer last_time) {
        this.last_time = last_time;
    }

    public void setMediaBean(MediaBean media) {
        this.media = media;
    }
}
