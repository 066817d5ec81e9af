/*
 * Paged request for Native/Notice/getNoticeList, filtered by model_id and class_id. The setters
 * only assign a value and return this, so they can be chained in any order and the last call for a
 * field wins.
 */
package com.business.api.school;

import com.hjq.http.config.IRequestApi;

public final class NoticeListApi implements IRequestApi {

    private int model_id;
    private int pageSize;
    private int class_id;
    private int page;

    @Override
    public String getApi() {
        return "Native/Notice/getNoticeList";
    }

    public NoticeListApi setModel_id(int model_id) {
        this.model_id = model_id;
        return this;
    }

    public NoticeListApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public NoticeListApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }

    public NoticeListApi setPage(int page) {
        this.page = page;
        return this;
    }
}
