/*
 * Paged request for Native/College/getCollegePaginate. Unlike the other list requests in this
 * package, it carries no class_id, only page and pageSize.
 */
package com.business.api.school;

import com.hjq.http.config.IRequestApi;

public final class SchoolApi implements IRequestApi {

    private int pageSize;
    private int page;

    @Override
    public String getApi() {
        return "Native/College/getCollegePaginate";
    }

    public SchoolApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public SchoolApi setPage(int page) {
        this.page = page;
        return this;
    }
}
