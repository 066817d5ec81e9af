/*
 * Request for Native/College/addCollegeExamScore that records a score and a teacher comment for
 * one exam_user_record_id, with model_id and class_id. CreateTeacherCommentApi sends a comment for
 * the same kind of record but has no score field.
 */
package com.business.api.school;

import com.hjq.http.config.IRequestApi;

public final class ReviewHomeworkApi implements IRequestApi {

    private int exam_user_record_id;
    private int model_id;
    /**
     * A single int, unlike the Integer array in ExamReviewSubmitApi. If the setter is never called
     * it stays 0, which this class cannot tell apart from a score that was set to 0.
     */
    private int user_score;
    private String teacher_comment;
    private int class_id;

    @Override
    public String getApi() {
        return "Native/College/addCollegeExamScore";
    }

    public ReviewHomeworkApi setExam_user_record_id(int exam_user_record_id) {
        this.exam_user_record_id = exam_user_record_id;
        return this;
    }

    public ReviewHomeworkApi setModel_id(int model_id) {
        this.model_id = model_id;
        return this;
    }

    public ReviewHomeworkApi setUser_score(int user_score) {
        this.user_score = user_score;
        return this;
    }

    public ReviewHomeworkApi setTeacher_comment(String teacher_comment) {
        this.teacher_comment = teacher_comment;
        return this;
    }

    public ReviewHomeworkApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }
}
