/*
 * Describes a request carrying a leader comment plus three int ids, filled through chained setters
 * that each return this, with getApi giving the relative path. Until set, leader_comment stays
 * null and each id stays 0.
 */
package com.business.api.school;

import com.hjq.http.config.IRequestApi;

public final class UpdateLeaderCommentApi implements IRequestApi {
    private String leader_comment;

    private int exam_user_record_id;

    private int model_id;

    private int class_id;

    public UpdateLeaderCommentApi setLeader_comment(String leader_comment) {
        this.leader_comment = leader_comment;
        return this;
    }

    public UpdateLeaderCommentApi setExam_user_record_id(int exam_user_record_id) {
        this.exam_user_record_id = exam_user_record_id;
        return this;
    }

    public UpdateLeaderCommentApi setModel_id(int model_id) {
        this.model_id = model_id;
        return this;
    }

    public UpdateLeaderCommentApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }

    @Override
    public String getApi() {
        return "Native/College/updateCollegeExamLeaderComment";
    }
}
