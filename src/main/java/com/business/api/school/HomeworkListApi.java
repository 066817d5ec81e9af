/*
 * Paged request for Native/Paper/getCollegeWork, filtered by model_id and class_id. Its four int
 * fields match several other list requests in this package, such as ExamineListApi and
 * ReportListApi, so only getApi tells them apart.
 */
package com.business.api.school;

import com.hjq.http.config.IRequestApi;

public final class HomeworkListApi implements IRequestApi {

    private int model_id;
    private int pageSize;
    private int class_id;
    private int page;

    @Override
    public String getApi() {
        return "Native/Paper/getCollegeWork";
    }

    public HomeworkListApi setModel_id(int model_id) {
        this.model_id = model_id;
        return this;
    }

    public HomeworkListApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public HomeworkListApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }

    public HomeworkListApi setPage(int page) {
        this.page = page;
        return this;
    }
}
