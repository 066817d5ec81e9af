/*
 * Request for Native/Paper/getReportDetail that reads one record by exam_user_record_id, with
 * model_id and class_id. ReportUpdateApi carries the same exam_user_record_id field.
 */
package com.business.api.school;

import com.hjq.http.config.IRequestApi;

public final class ReportDetailApi implements IRequestApi {

    private int exam_user_record_id;
    private int model_id;
    private int class_id;

    @Override
    public String getApi() {
        return "Native/Paper/getReportDetail";
    }

    public ReportDetailApi setExam_user_record_id(int exam_user_record_id) {
        this.exam_user_record_id = exam_user_record_id;
        return this;
    }

    public ReportDetailApi setModel_id(int model_id) {
        this.model_id = model_id;
        return this;
    }

    public ReportDetailApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }
}
