/*
 * Sends an update to the report endpoint for target tracking: it names the record through
 * exam_user_record_id, class and model, sets report_complete and attaches a self_comment string.
 * Setters return this for chaining.
 */
package com.business.api.school;

import com.hjq.http.config.IRequestApi;

/**
 * desc   : 目标达标管理
 */

public final class TargetManageApi implements IRequestApi {

    @Override
    public String getApi() {
        return "Native/Paper/updateReport";
    }

    private int class_id;

    private int exam_user_record_id;

    private int model_id;

    /**
     * report_complete is an int that is 0 when unset; the values it may take are not fixed in this
     * class.
     */
    private int report_complete;

    /**
     * self_comment stays null unless setSelf_comment is called.
     */
    private String self_comment;

    public TargetManageApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }

    public TargetManageApi setExam_user_record_id(int exam_user_record_id) {
        this.exam_user_record_id = exam_user_record_id;
        return this;
    }

    public TargetManageApi setModel_id(int model_id) {
        this.model_id = model_id;
        return this;
    }

    public TargetManageApi setReport_complete(int report_complete) {
        this.report_complete = report_complete;
        return this;
    }

    public TargetManageApi setSelf_comment(String self_comment) {
        this.self_comment = self_comment;
        return this;
    }
}
