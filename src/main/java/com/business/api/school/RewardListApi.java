/*
 * Paged request for Native/College/getCollegeClassReward that carries college_id, class_id, page
 * and pageSize. It has no model_id field.
 */
package com.business.api.school;

import com.hjq.http.config.IRequestApi;

public final class RewardListApi implements IRequestApi {

    private int college_id;
    private int pageSize;
    private int class_id;
    private int page;

    @Override
    public String getApi() {
        return "Native/College/getCollegeClassReward";
    }

    /**
     * Stores its argument in college_id, so the value passed here travels as college_id.
     */
    public RewardListApi setModel_id(int college_id) {
        this.college_id = college_id;
        return this;
    }

    public RewardListApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public RewardListApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }

    public RewardListApi setPage(int page) {
        this.page = page;
        return this;
    }
}
