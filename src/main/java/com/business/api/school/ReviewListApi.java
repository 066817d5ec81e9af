/*
 * Request for Native/Paper/getReview that lists reviews for one exam_user_record_id, together with
 * model_id and class_id. DeleteReviewApi instead targets a single review by review_id.
 */
package com.business.api.school;

import com.hjq.http.config.IRequestApi;

public final class ReviewListApi implements IRequestApi {

    private int exam_user_record_id;
    private int model_id;
    private int class_id;

    @Override
    public String getApi() {
        return "Native/Paper/getReview";
    }

    public ReviewListApi setExam_user_record_id(int exam_user_record_id) {
        this.exam_user_record_id = exam_user_record_id;
        return this;
    }

    public ReviewListApi setModel_id(int model_id) {
        this.model_id = model_id;
        return this;
    }

    public ReviewListApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }
}
