/*
 * Request for Native/Paper/collegeExamCorrecting. For one exam_user_record_id it sends an array of
 * answers and an array of scores, alongside the paper, model and class ids. Both arrays are stored
 * as the caller passed them.
 */
package com.business.api.school;

import com.hjq.http.config.IRequestApi;

public final class ExamReviewSubmitApi implements IRequestApi {

    private int paper_id;
    private Object[] user_answer;
    private int model_id;
    /**
     * This is a boxed Integer array, so single entries may be null, unlike the primitive int
     * fields. The array itself stays null until setUser_score is called.
     */
    private Integer[] user_score;
    private int exam_user_record_id;
    private int class_id;

    @Override
    public String getApi() {
        return "Native/Paper/collegeExamCorrecting";
    }

    public ExamReviewSubmitApi setPaper_id(int paper_id) {
        this.paper_id = paper_id;
        return this;
    }

    public ExamReviewSubmitApi setUser_answer(Object[] user_answer) {
        this.user_answer = user_answer;
        return this;
    }

    public ExamReviewSubmitApi setModel_id(int model_id) {
        this.model_id = model_id;
        return this;
    }

    public ExamReviewSubmitApi setUser_score(Integer[] user_score) {
        this.user_score = user_score;
        return this;
    }

    public ExamReviewSubmitApi setExam_user_record_id(int exam_user_record_id) {
        this.exam_user_record_id = exam_user_record_id;
        return this;
    }

    public ExamReviewSubmitApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }
}
