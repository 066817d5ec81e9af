package com.business.api.school;

import com.hjq.http.config.IRequestApi;

/**
 * Describes the request for a class's courses, picked by class_id and col_id; both ints default to
 * 0, and the setters return this so they can be chained.
 */
public final class ClassCourseApi implements IRequestApi {
    private int class_id;
    private int col_id;

    @Override
    public String getApi() {
        return "Native/College/getCollegeCourse";
    }

    public ClassCourseApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }

    public ClassCourseApi setCol_id(int col_id) {
        this.col_id = col_id;
        return this;
    }
}
