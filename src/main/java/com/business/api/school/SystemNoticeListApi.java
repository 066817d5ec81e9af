/*
 * Requests the system notice list in pages; it holds only page and pageSize, with no model or
 * class, and both setters chain.
 */
package com.business.api.school;

import com.hjq.http.config.IRequestApi;

/**
 * desc   : 通知列表
 */
public final class SystemNoticeListApi implements IRequestApi {
    @Override
    public String getApi() {
        return "Native/Notice/getSystemNoticeList";
    }

    private int page;
    private int pageSize;

    public SystemNoticeListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public SystemNoticeListApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

}
