/*
 * Lists the reports not yet submitted for a paper, model and class, page by page; the setters each
 * store one field and return this, so they can be chained in any order before sending.
 */
package com.business.api.school;

import com.hjq.http.config.IRequestApi;

/**
 * desc   : 报告未提交数据
 */
public final class SubmitReportUnSubmitDataApi implements IRequestApi {
    @Override
    public String getApi() {
        return "Native/College/getCollegeReportNotSubmit";
    }

    private int model_id;
    /**
     * paper_id sets this request and the submitted one apart from SubmitReportByTaskDataApi and
     * SubmitReportByUserDataApi, which lack it.
     */
    private int paper_id;
    private int class_id;
    private int page;
    private int pageSize;


    public SubmitReportUnSubmitDataApi setModel_id(int model_id) {
        this.model_id = model_id;
        return this;
    }

    public SubmitReportUnSubmitDataApi setPaper_id(int paper_id) {
        this.paper_id = paper_id;
        return this;
    }

    public SubmitReportUnSubmitDataApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }

    public SubmitReportUnSubmitDataApi setPage(int page) {
        this.page = page;
        return this;
    }

    public SubmitReportUnSubmitDataApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

}
