/*
 * Asks for the report submissions of one paper, carrying paper_id with the model, class and paging
 * values; SubmitReportUnSubmitDataApi holds the same fields for the not-submitted list.
 */
package com.business.api.school;

import com.hjq.http.config.IRequestApi;

/**
 * desc   : 报告提交数据
 */
public final class SubmitReportSubmitDataApi implements IRequestApi {
    @Override
    public String getApi() {
        return "Native/College/getCollegeReportSubmit";
    }

    private int model_id;
    /**
     * paper_id is 0 unless setPaper_id is called, and the other ints behave the same way; page and
     * pageSize are stored as given, with no range check.
     */
    private int paper_id;
    private int class_id;
    private int page;
    private int pageSize;


    public SubmitReportSubmitDataApi setModel_id(int model_id) {
        this.model_id = model_id;
        return this;
    }

    public SubmitReportSubmitDataApi setPaper_id(int paper_id) {
        this.paper_id = paper_id;
        return this;
    }

    public SubmitReportSubmitDataApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }

    public SubmitReportSubmitDataApi setPage(int page) {
        this.page = page;
        return this;
    }

    public SubmitReportSubmitDataApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

}
