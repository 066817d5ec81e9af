/*
 * Paged request for Native/Paper/getCollegeReport, filtered by model_id and class_id. Every field
 * is a primitive int, so page, pageSize or a filter that is never set stays 0 rather than being
 * absent.
 */
package com.business.api.school;

import com.hjq.http.config.IRequestApi;

public final class ReportListApi implements IRequestApi {

    private int model_id;
    private int pageSize;
    private int class_id;
    private int page;

    @Override
    public String getApi() {
        return "Native/Paper/getCollegeReport";
    }

    public ReportListApi setModel_id(int model_id) {
        this.model_id = model_id;
        return this;
    }

    public ReportListApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public ReportListApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }

    public ReportListApi setPage(int page) {
        this.page = page;
        return this;
    }
}
