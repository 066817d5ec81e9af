package com.business.api.school;

import com.hjq.http.config.IRequestApi;

/**
 * Describes the request for one course's details, picked by cou_id, class_id and uid. Each setter
 * stores one int and returns this, so the calls chain, and any id left unset goes out as 0.
 */
public final class CourseDetailApi implements IRequestApi {
    private int cou_id;
    private int class_id;
    private int uid;

    @Override
    public String getApi() {
        return "Native/College/getCourseDetails";
    }

    public CourseDetailApi setCou_id(int cou_id) {
        this.cou_id = cou_id;
        return this;
    }

    public CourseDetailApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }

    public CourseDetailApi setUid(int uid) {
        this.uid = uid;
        return this;
    }
}
