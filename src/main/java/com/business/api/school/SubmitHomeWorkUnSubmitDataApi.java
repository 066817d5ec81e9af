/*
 * Requests the homework not yet submitted for a model and class, in pages, with a uid; it matches
 * SubmitHomeWorkSubmitDataApi field for field and differs only in the endpoint path.
 */
package com.business.api.school;

import com.hjq.http.config.IRequestApi;

/**
 * desc   : 作业未提交数据
 */
public final class SubmitHomeWorkUnSubmitDataApi implements IRequestApi {
    @Override
    public String getApi() {
        return "Native/College/getCollegeWorkNotSubmit";
    }

    private int model_id;
    private int class_id;
    private int page;
    private int pageSize;
    /**
     * All five fields are ints; any left unset holds 0, uid included.
     */
    private int uid;

    public SubmitHomeWorkUnSubmitDataApi setModel_id(int model_id) {
        this.model_id = model_id;
        return this;
    }

    public SubmitHomeWorkUnSubmitDataApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }

    public SubmitHomeWorkUnSubmitDataApi setPage(int page) {
        this.page = page;
        return this;
    }

    public SubmitHomeWorkUnSubmitDataApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public SubmitHomeWorkUnSubmitDataApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

}
