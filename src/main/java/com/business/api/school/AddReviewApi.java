package com.business.api.school;

import com.hjq.http.config.IRequestApi;

/**
 * Describes the request that adds a review to an exam record: content holds the text, while
 * class_id, exam_user_record_id and model_id pick its target. Each setter stores one value and
 * returns this, so the calls chain in any order. Any int left unset stays 0, and content stays
 * null.
 */
public final class AddReviewApi implements IRequestApi {
    private String content;
    private int class_id;
    private int exam_user_record_id;
    private int model_id;

    @Override
    public String getApi() {
        return "Native/Paper/addReview";
    }

    public AddReviewApi setContent(String content) {
        this.content = content;
        return this;
    }

    public AddReviewApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }

    public AddReviewApi setExam_user_record_id(int exam_user_record_id) {
        this.exam_user_record_id = exam_user_record_id;
        return this;
    }

    public AddReviewApi setModel_id(int model_id) {
        this.model_id = model_id;
        return this;
    }
}
