/*
 * Requests report statistics grouped by task for one model and class, in pages;
 * SubmitReportByUserDataApi takes the same fields and groups by user through its own endpoint.
 */
package com.business.api.school;

import com.hjq.http.config.IRequestApi;

/**
 * desc   : 报告按任务统计
 */
public final class SubmitReportByTaskDataApi implements IRequestApi {
    @Override
    public String getApi() {
        return "Native/College/getCollegeReportListByTask";
    }

    /**
     * Setters write these fields and return this; nothing inside the class reads them.
     */
    private int model_id;
    private int class_id;
    private int page;
    private int pageSize;


    public SubmitReportByTaskDataApi setModel_id(int model_id) {
        this.model_id = model_id;
        return this;
    }

    public SubmitReportByTaskDataApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }

    public SubmitReportByTaskDataApi setPage(int page) {
        this.page = page;
        return this;
    }

    public SubmitReportByTaskDataApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

}
