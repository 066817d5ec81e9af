/*
 * Paged request for Native/AliyunLive/getLivePaginate, scoped by class_id and model_id. Values go
 * through as set, and a page or pageSize that is never set stays 0, the Java default for an int.
 */
package com.business.api.school;

import com.hjq.http.config.IRequestApi;

public final class LiveListApi implements IRequestApi {

    private int pageSize;
    private int page;
    private int class_id;
    private int model_id;

    @Override
    public String getApi() {
        return "Native/AliyunLive/getLivePaginate";
    }

    public LiveListApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public LiveListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public LiveListApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }

    public LiveListApi setModel_id(int model_id) {
        this.model_id = model_id;
        return this;
    }
}
