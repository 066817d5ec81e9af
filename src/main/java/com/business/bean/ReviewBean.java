/*
 * A plain bean of an int id and two strings, each with a getter and setter.
 */
package com.business.bean;

/**
 * One review on a submitted attempt, as listed by ReviewListApi (Native/Paper/getReview).
 */
public class ReviewBean {

    private int review_id;
    private String content;
    /**
     * The time is kept as the string received, not parsed.
     */
    private String ctime;

    public int getReview_id() {
        return review_id;
    }

    public void setReview_id(int review_id) {
        this.review_id = review_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }
}
