/*
 * Starts an exam: getApi names the start endpoint, and the setters fill which model, paper and
 * class it is for, plus the exam_type. It carries no paging fields.
 */
package com.business.api.school;

import com.hjq.http.config.IRequestApi;

/**
 * desc   : 开始考试
 */
public final class StartExamineApi implements IRequestApi {

    @Override
    public String getApi() {
        return "Native/Paper/startExamCollege";
    }

    private int model_id;
    private int paper_id;
    private int class_id;
    /**
     * exam_type is 0 when setExam_type is not called, and the same holds for the other ids.
     */
    private int exam_type;

    public StartExamineApi setModel_id(int model_id) {
        this.model_id = model_id;
        return this;
    }

    public StartExamineApi setPaper_id(int paper_id) {
        this.paper_id = paper_id;
        return this;
    }

    public StartExamineApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }

    public StartExamineApi setExam_type(int exam_type) {
        this.exam_type = exam_type;
        return this;
    }
}
