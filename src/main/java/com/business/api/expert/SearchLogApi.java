/*
 * Requests one page of the search log. page and pageSize are stored by chaining setters, and
 * getApi supplies the path.
 */
package com.business.api.expert;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 获取搜索记录
 */
@SuppressWarnings("all")
public final class SearchLogApi implements IRequestApi {

    @Override
    public String getApi() {
        return "Native/Expert/getSearchLog";
    }

    /**
     * Both default to 0 when no setter has been called.
     */
    private int page;
    private int pageSize;

    public SearchLogApi setPage(int page) {
        this.page = page;
        return this;
    }

    public SearchLogApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}
