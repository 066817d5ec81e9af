package com.business.api.school;

import com.hjq.http.config.IRequestApi;

/**
 * Describes the paged request for a college's groups: page and pageSize bound the page, and
 * class_id and model_id pick the class. All four are ints that default to 0, each filled by a
 * setter that returns this so the calls can be chained.
 */
public final class CollegeGroupApi implements IRequestApi {
    private int page;
    private int pageSize;
    private int class_id;
    private int model_id;

    @Override
    public String getApi() {
        return "Native/College/getCollegeGroup";
    }

    public CollegeGroupApi setPage(int page) {
        this.page = page;
        return this;
    }

    public CollegeGroupApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public CollegeGroupApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }

    public CollegeGroupApi setModel_id(int model_id) {
        this.model_id = model_id;
        return this;
    }

}
