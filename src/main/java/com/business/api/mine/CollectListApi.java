/*
 * Paged request for the collection list; page and pageSize are primitive ints, so unset values go
 * out as 0.
 */
package com.business.api.mine;

import com.hjq.http.config.IRequestApi;

/**
 * @Package: com.business.api.mine
 * @Description:  收藏列表接口
 */
public final class CollectListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "Native/Collect/collectList";
    }

    private int page;
    private int pageSize;

    public CollectListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public CollectListApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}
