/*
 * Request for homework marking data of a model and class, fetched a page at a time; getApi
 * supplies the work list path, and the four setters chain, each storing one value.
 */
package com.business.api.school;

import com.hjq.http.config.IRequestApi;

/**
 * desc   : 作业阅卷数据
 */
public final class SubmitHomeWorkDataApi implements IRequestApi {
    @Override
    public String getApi() {
        return "Native/College/getCollegeWorkList";
    }

    /**
     * None of the fields has a getter; they are only written through the setters.
     */
    private int model_id;
    private int class_id;
    private int page;
    private int pageSize;


    public SubmitHomeWorkDataApi setModel_id(int model_id) {
        this.model_id = model_id;
        return this;
    }

    public SubmitHomeWorkDataApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }

    public SubmitHomeWorkDataApi setPage(int page) {
        this.page = page;
        return this;
    }

    public SubmitHomeWorkDataApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}
