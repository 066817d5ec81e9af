/*
 * Requests one user's exam submissions: it adds exam_type and uid to the model, class and paging
 * values, and its endpoint sits under Native/Paper rather than under Native/College like most
 * requests in this package. Setters chain.
 */
package com.business.api.school;

import com.hjq.http.config.IRequestApi;

/**
 * desc   : 考试个人提交数据
 */
public final class SubmitExamDataPersonalApi implements IRequestApi {
    @Override
    public String getApi() {
        return "Native/Paper/getCollegeExamList";
    }

    private int model_id;
    private int class_id;
    private int page;
    private int pageSize;
    /**
     * exam_type and uid both default to 0 if their setters are skipped, so a request built without
     * them still holds 0 for each.
     */
    private int exam_type;
    private int uid;


    public SubmitExamDataPersonalApi setModel_id(int model_id) {
        this.model_id = model_id;
        return this;
    }

    public SubmitExamDataPersonalApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }

    public SubmitExamDataPersonalApi setPage(int page) {
        this.page = page;
        return this;
    }

    public SubmitExamDataPersonalApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public SubmitExamDataPersonalApi setExam_type(int exam_type) {
        this.exam_type = exam_type;
        return this;
    }

    public SubmitExamDataPersonalApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

}
