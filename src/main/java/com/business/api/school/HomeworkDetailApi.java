/*
 * Request for Native/Paper/getWorkDetail that looks up one record by exam_user_record_id, together
 * with model_id and class_id. It has the same three fields as ReportDetailApi and ReviewListApi
 * and differs from them only in the path that getApi returns.
 */
package com.business.api.school;

import com.hjq.http.config.IRequestApi;

public final class HomeworkDetailApi implements IRequestApi {

    private int exam_user_record_id;
    private int model_id;
    private int class_id;

    @Override
    public String getApi() {
        return "Native/Paper/getWorkDetail";
    }

    public HomeworkDetailApi setExam_user_record_id(int exam_user_record_id) {
        this.exam_user_record_id = exam_user_record_id;
        return this;
    }

    public HomeworkDetailApi setModel_id(int model_id) {
        this.model_id = model_id;
        return this;
    }

    public HomeworkDetailApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }
}
