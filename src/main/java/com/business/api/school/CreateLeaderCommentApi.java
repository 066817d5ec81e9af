package com.business.api.school;

import com.hjq.http.config.IRequestApi;

/**
 * Describes the request that adds a leader's comment to an exam record, picked by model_id,
 * exam_user_record_id and class_id, with leader_comment as the text. The chained setters each fill
 * one field. The ids default to 0 and the comment to null when skipped, and no getter reads them
 * back.
 */
public final class CreateLeaderCommentApi implements IRequestApi {
    private int model_id;
    private int exam_user_record_id;
    private String leader_comment;
    private int class_id;
    @Override
    public String getApi() {
        return "Native/College/addCollegeExamLeaderComment";
    }

    public CreateLeaderCommentApi setModel_id(int model_id) {
        this.model_id = model_id;
        return this;
    }

    public CreateLeaderCommentApi setExam_user_record_id(int exam_user_record_id) {
        this.exam_user_record_id = exam_user_record_id;
        return this;
    }

    public CreateLeaderCommentApi setLeader_comment(String leader_comment) {
        this.leader_comment = leader_comment;
        return this;
    }

    public CreateLeaderCommentApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }
}
