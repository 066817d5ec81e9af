/*
 * Requests one page of expert categories. page and pageSize go with the path from getApi, and each
 * setter returns this so the calls can chain.
 */
package com.business.api.expert;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 专家分类列表
 */
@SuppressWarnings("all")
public final class CategoryApi implements IRequestApi {

    @Override
    public String getApi() {
        return "Native/Expert/getExpertCategoryPaginate";
    }

    /**
     * Both are ints, so each is 0 until its setter is called.
     */
    private int page;
    private int pageSize;

    public CategoryApi setPage(int page) {
        this.page = page;
        return this;
    }

    public CategoryApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}
