/*
 * Requests the class rank used for score analysis; it carries only model_id and class_id, with no
 * paging, and both setters return the object for chaining.
 */
package com.business.api.school;

import com.hjq.http.config.IRequestApi;

/**
 * desc   : 成绩分析
 */
public final class ScoreRankApi implements IRequestApi {
    @Override
    public String getApi() {
        return "Native/College/getCollegeClassRank";
    }

    private int model_id;
    private int class_id;

    public ScoreRankApi setModel_id(int model_id) {
        this.model_id = model_id;
        return this;
    }

    public ScoreRankApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }

}
