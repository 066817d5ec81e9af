/*
 * Serializable holder for class-related achievement counts: applications, admissions and
 * graduations. The field names match the snake_case JSON keys, so renaming a field without a
 * serialized name would leave it at 0 after parsing.
 */
package com.business.bean;

import java.io.Serializable;

/**
 * 成就-班级
 */
public class AchieveClassBean implements Serializable {


    /**
     * application_count : 2
     * admission_count : 2
     * graduation_count : 0
     */

    private int application_count;
    private int admission_count;
    private int graduation_count;

    public void setApplication_count(int application_count) {
        this.application_count = application_count;
    }

    public void setAdmission_count(int admission_count) {
        this.admission_count = admission_count;
    }

    public void setGraduation_count(int graduation_count) {
        this.graduation_count = graduation_count;
    }

    public int getApplication_count() {
        return application_count;
    }

    public int getAdmission_count() {
        return admission_count;
    }

    public int getGraduation_count() {
        return graduation_count;
    }
}
