/*
 * Asks the share list endpoint for classmates' posts, page by page; it has the same fields and the
 * same endpoint as SelectionListApi, so the two differ on the wire only in the values the caller
 * sets, such as model_type. Setters chain.
 */
package com.business.api.school;

import com.hjq.http.config.IRequestApi;

/**
 * desc   : 同学心得列表
 */
public final class ShareListApi implements IRequestApi {
    @Override
    public String getApi() {
        return "Native/Comments/getShareList";
    }

    private int page;
    private int pageSize;
    private int model_type;
    private int model_id;
    private int class_id;

    public ShareListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public ShareListApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public ShareListApi setModel_type(int model_type) {
        this.model_type = model_type;
        return this;
    }

    public ShareListApi setModel_id(int model_id) {
        this.model_id = model_id;
        return this;
    }

    public ShareListApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }
}
