/*
 * Request for Native/Paper/deleteReview that identifies the review by review_id, together with
 * model_id and class_id. The setters can be called in any order, and each returns this so all
 * three can be chained.
 */
package com.business.api.school;

import com.hjq.http.config.IRequestApi;

public final class DeleteReviewApi implements IRequestApi {

    private int review_id;
    private int model_id;
    private int class_id;

    @Override
    public String getApi() {
        return "Native/Paper/deleteReview";
    }

    public DeleteReviewApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }

    public DeleteReviewApi setModel_id(int model_id) {
        this.model_id = model_id;
        return this;
    }

    public DeleteReviewApi setReview_id(int review_id) {
        this.review_id = review_id;
        return this;
    }
}
