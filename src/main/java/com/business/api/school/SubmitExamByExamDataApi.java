/*
 * Fetches marking data for exams grouped by exam, from the same college service as
 * SubmitExamByScoreDataApi but through a separate endpoint path; the four chained setters fill the
 * model, class and paging values.
 */
package com.business.api.school;

import com.hjq.http.config.IRequestApi;

/**
 * desc   : 考试阅卷数据
 */
public final class SubmitExamByExamDataApi implements IRequestApi {
    @Override
    public String getApi() {
        return "Native/College/getCollegeExaminationListByExam";
    }

    /**
     * Every field is an int that defaults to 0 until its setter runs.
     */
    private int model_id;
    private int class_id;
    private int page;
    private int pageSize;


    public SubmitExamByExamDataApi setModel_id(int model_id) {
        this.model_id = model_id;
        return this;
    }

    public SubmitExamByExamDataApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }

    public SubmitExamByExamDataApi setPage(int page) {
        this.page = page;
        return this;
    }

    public SubmitExamByExamDataApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

}
