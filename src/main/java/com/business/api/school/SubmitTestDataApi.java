/*
 * Fetches quiz marking data for a model and class in pages from the College exam list path;
 * SubmitExamDataPersonalApi uses a path ending in the same name, but under Native/Paper.
 */
package com.business.api.school;

import com.hjq.http.config.IRequestApi;

/**
 * desc   : 测验阅卷数据
 */
public final class SubmitTestDataApi implements IRequestApi {
    @Override
    public String getApi() {
        return "Native/College/getCollegeExamList";
    }

    /**
     * All four ints default to 0.
     */
    private int model_id;
    private int class_id;
    private int page;
    private int pageSize;


    public SubmitTestDataApi setModel_id(int model_id) {
        this.model_id = model_id;
        return this;
    }

    public SubmitTestDataApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }

    public SubmitTestDataApi setPage(int page) {
        this.page = page;
        return this;
    }

    public SubmitTestDataApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

}
