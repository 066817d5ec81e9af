/*
 * Serializable holder for the achievements summary. Study time is kept as text because the sample
 * reply sends it already formatted with units, while study days and completed courses are plain
 * counts bound by matching JSON keys.
 */
package com.business.bean;

import java.io.Serializable;

/**
 * 成就界面
 */
public class AchieveBean implements Serializable{


    /**
     * study_times : 1小时97分钟
     * study_days : 3
     * complete_course : 2
     */

    private String study_times;
    private int study_days;
    private int complete_course;

    public String getStudy_times() {
        return study_times;
    }

    public int getStudy_days() {
        return study_days;
    }

    public int getComplete_course() {
        return complete_course;
    }

    public void setStudy_times(String study_times) {
        this.study_times = study_times;
    }

    public void setStudy_days(int study_days) {
        this.study_days = study_days;
    }

    public void setComplete_course(int complete_course) {
        this.complete_course = complete_course;
    }
}
