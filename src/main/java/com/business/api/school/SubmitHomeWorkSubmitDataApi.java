/*
 * Asks for homework submissions, with uid added to the model, class and paging values;
 * SubmitHomeWorkUnSubmitDataApi has the same fields and asks the not-submitted endpoint instead.
 */
package com.business.api.school;

import com.hjq.http.config.IRequestApi;

/**
 * desc   : 作业提交数据
 */
public final class SubmitHomeWorkSubmitDataApi implements IRequestApi {
    @Override
    public String getApi() {
        return "Native/College/getCollegeWorkSubmit";
    }

    private int model_id;
    private int class_id;
    private int page;
    private int pageSize;

    /**
     * uid is kept apart from the shared fields and is 0 until setUid is called.
     */
    private int uid;


    public SubmitHomeWorkSubmitDataApi setModel_id(int model_id) {
        this.model_id = model_id;
        return this;
    }

    public SubmitHomeWorkSubmitDataApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }

    public SubmitHomeWorkSubmitDataApi setPage(int page) {
        this.page = page;
        return this;
    }

    public SubmitHomeWorkSubmitDataApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public SubmitHomeWorkSubmitDataApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

}
