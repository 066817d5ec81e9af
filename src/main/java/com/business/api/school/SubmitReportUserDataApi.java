/*
 * Requests the reports that one user has submitted: uid is added to the model, class and paging
 * values, and getApi points at the user submit path.
 */
package com.business.api.school;

import com.hjq.http.config.IRequestApi;

/**
 * desc   : 报告个人提交数据
 */
public final class SubmitReportUserDataApi implements IRequestApi {
    @Override
    public String getApi() {
        return "Native/College/getCollegeReportUserSubmit";
    }

    private int model_id;
    private int class_id;
    private int page;
    private int pageSize;

    /**
     * Unlike the report submit and not-submit requests, this one takes no paper_id; uid is 0 until
     * setUid is called.
     */
    private int uid;


    public SubmitReportUserDataApi setModel_id(int model_id) {
        this.model_id = model_id;
        return this;
    }

    public SubmitReportUserDataApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }

    public SubmitReportUserDataApi setPage(int page) {
        this.page = page;
        return this;
    }

    public SubmitReportUserDataApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public SubmitReportUserDataApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

}
