/*
 * Request object for the course scores of one user: getApi gives the endpoint, and uid is added to
 * the model, class and paging values that the other score list requests carry. The setters can be
 * chained in any order.
 */
package com.business.api.school;

import com.hjq.http.config.IRequestApi;

/**
 * desc   : 成绩列表
 */
public final class ScoreListByUserApi implements IRequestApi {
    @Override
    public String getApi() {
        return "Native/College/getCollegeCourseScoreByUser";
    }

    private int model_id;
    private int pageSize;
    /**
     * uid is 0 unless setUid is called.
     */
    private int uid;
    private int page;
    private int class_id;

    public ScoreListByUserApi setModel_id(int model_id) {
        this.model_id = model_id;
        return this;
    }

    public ScoreListByUserApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public ScoreListByUserApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public ScoreListByUserApi setPage(int page) {
        this.page = page;
        return this;
    }

    public ScoreListByUserApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }
}
