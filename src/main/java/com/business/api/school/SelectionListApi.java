/*
 * Request for the newcomer selection list, sent to the same share list endpoint as ShareListApi;
 * model_type, model_id and class_id pick what is listed, and page with pageSize pick the slice.
 * Each setter returns this object.
 */
package com.business.api.school;

import com.hjq.http.config.IRequestApi;

/**
 * desc   : 新人甄选列表
 */
public final class SelectionListApi implements IRequestApi {
    @Override
    public String getApi() {
        return "Native/Comments/getShareList";
    }

    private int page;
    private int pageSize;
    /**
     * model_type is sent alongside model_id; with no setter call it is 0.
     */
    private int model_type;
    private int model_id;
    private int class_id;

    public SelectionListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public SelectionListApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public SelectionListApi setModel_type(int model_type) {
        this.model_type = model_type;
        return this;
    }

    public SelectionListApi setModel_id(int model_id) {
        this.model_id = model_id;
        return this;
    }

    public SelectionListApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }
}
