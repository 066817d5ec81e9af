/*
 * Builds the request for a course score list and points at its endpoint through getApi; callers
 * set the model, class and paging values by chaining the setters, each of which returns the same
 * object.
 */
package com.business.api.school;

import com.hjq.http.config.IRequestApi;

/**
 * desc   : 成绩列表
 */
public final class ScoreListApi implements IRequestApi {
    @Override
    public String getApi() {
        return "Native/College/getCollegeCourseScore";
    }

    /**
     * Unset fields keep the int default 0.
     */
    private int model_id;
    private int class_id;
    private int page;
    private int pageSize;


    public ScoreListApi setModel_id(int model_id) {
        this.model_id = model_id;
        return this;
    }

    public ScoreListApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }

    public ScoreListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public ScoreListApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

}
