/*
 * Requests exam marking data from the plain exam list endpoint with model, class and paging
 * values; the setters return this, so a request can be built in one chained expression before it
 * is sent.
 */
package com.business.api.school;

import com.hjq.http.config.IRequestApi;

/**
 * desc   : 考试阅卷数据
 */
public final class SubmitExamByScoreDataApi implements IRequestApi {
    @Override
    public String getApi() {
        return "Native/College/getCollegeExaminationList";
    }

    /**
     * An unset page or pageSize is 0, like the ids.
     */
    private int model_id;
    private int class_id;
    private int page;
    private int pageSize;


    public SubmitExamByScoreDataApi setModel_id(int model_id) {
        this.model_id = model_id;
        return this;
    }

    public SubmitExamByScoreDataApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }

    public SubmitExamByScoreDataApi setPage(int page) {
        this.page = page;
        return this;
    }

    public SubmitExamByScoreDataApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

}
