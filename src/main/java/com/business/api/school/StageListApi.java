/*
 * Requests the list of assessment stages for one class, with page and pageSize for paging; unlike
 * most requests here it has no model_id. Setters return the object so calls can chain.
 */
package com.business.api.school;

import com.hjq.http.config.IRequestApi;

/**
 * desc   : 考核阶段
 */
public final class StageListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "Native/Paper/getStageList";
    }

    private int class_id;
    private int page;
    private int pageSize;


    public StageListApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }

    public StageListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public StageListApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}
