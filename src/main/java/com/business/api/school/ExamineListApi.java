/*
 * Paged list request for Native/Paper/getCollegeExam, filtered by model_id and class_id. page and
 * pageSize are stored exactly as given, with no range check, so zero or negative values reach the
 * request unchanged.
 */
package com.business.api.school;

import com.hjq.http.config.IRequestApi;

public final class ExamineListApi implements IRequestApi {

    private int pageSize;
    private int page;
    private int model_id;
    private int class_id;

    @Override
    public String getApi() {
        return "Native/Paper/getCollegeExam";
    }

    public ExamineListApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public ExamineListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public ExamineListApi setModel_id(int model_id) {
        this.model_id = model_id;
        return this;
    }

    public ExamineListApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }
}
