/*
 * Requests report statistics grouped by user for a model and class, one page at a time; getApi
 * gives the by-user path, and the four setters chain.
 */
package com.business.api.school;

import com.hjq.http.config.IRequestApi;

/**
 * desc   : 报告按人员统计
 */
public final class SubmitReportByUserDataApi implements IRequestApi {
    @Override
    public String getApi() {
        return "Native/College/getCollegeReportListByUser";
    }

    /**
     * There is no uid field; only model, class and paging values are held.
     */
    private int model_id;
    private int class_id;
    private int page;
    private int pageSize;


    public SubmitReportByUserDataApi setModel_id(int model_id) {
        this.model_id = model_id;
        return this;
    }

    public SubmitReportByUserDataApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }

    public SubmitReportByUserDataApi setPage(int page) {
        this.page = page;
        return this;
    }

    public SubmitReportByUserDataApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

}
