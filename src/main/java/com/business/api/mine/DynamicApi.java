/*
 * Paged request for the comments of user uid, with page and pageSize chosen by the caller through
 * chained setters.
 */
package com.business.api.mine;

import com.hjq.http.config.IRequestApi;

/**
 * @Package: com.business.api.mine
 * @Description:  动态列表接口
 */
public final class DynamicApi implements IRequestApi {

    @Override
    public String getApi() {
        return "Native/User/getComment";
    }

    /**
     * All three are primitive ints, so any that is not set goes out as 0.
     */
    private int uid;
    private int page;
    private int pageSize;

    public DynamicApi setPage(int page) {
        this.page = page;
        return this;
    }

    public DynamicApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public DynamicApi setUid(int uid) {
        this.uid = uid;
        return this;
    }
}
