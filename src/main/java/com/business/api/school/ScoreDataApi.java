/*
 * Describes a request for score data: getApi names the endpoint path, and the chained setters fill
 * model_id, class_id, page and pageSize before the object is handed to the request library.
 */
package com.business.api.school;

import com.hjq.http.config.IRequestApi;

/**
 * desc   : 成绩数据
 */
public final class ScoreDataApi implements IRequestApi {
    @Override
    public String getApi() {
        return "Native/College/getCollegeScoreData";
    }

    /**
     * Any int field left unset stays 0, so skipping a setter leaves 0 rather than no value.
     */
    private int model_id;
    private int class_id;
    private int page;
    private int pageSize;


    public ScoreDataApi setModel_id(int model_id) {
        this.model_id = model_id;
        return this;
    }

    public ScoreDataApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }

    public ScoreDataApi setPage(int page) {
        this.page = page;
        return this;
    }

    public ScoreDataApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

}
