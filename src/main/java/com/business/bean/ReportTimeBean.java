/*
 * Holds one boxed course_watch_interval value, which stays null until its setter is called.
 */
package com.business.bean;

public class ReportTimeBean {

    private Integer course_watch_interval;

    public Integer getCourse_watch_interval() {
        return course_watch_interval;
    }

    public void setCourse_watch_interval(Integer course_watch_interval) {
        this.course_watch_interval = course_watch_interval;
    }
}
