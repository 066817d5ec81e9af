/*
 * Paged request for industry categories, with label and uid passed alongside page and pageSize;
 * every field is an int defaulting to 0.
 */
package com.business.api.mine;

import com.hjq.http.config.IRequestApi;

/**
 * @Package: com.business.api.mine
 * @Description:  行业列表接口
 */
public final class IndustryApi implements IRequestApi {

    @Override
    public String getApi() {
        return "Native/User/getCategoryPaginate";
    }

    private int label;
    private int page;
    private int pageSize;
    private int uid;

    /**
     * Each setter returns this, so a request is built in one chain, such as new
     * IndustryApi().setPage(1).setPageSize(20).
     */
    public IndustryApi setLabel(int label) {
        this.label = label;
        return this;
    }

    public IndustryApi setPage(int page) {
        this.page = page;
        return this;
    }

    public IndustryApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public IndustryApi setUid(int uid) {
        this.uid = uid;
        return this;
    }
}
