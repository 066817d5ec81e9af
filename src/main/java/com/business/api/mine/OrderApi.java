/*
 * Paged request for the order list; page and pageSize are chained ints that default to 0 if never
 * set.
 */
package com.business.api.mine;

import com.hjq.http.config.IRequestApi;

/**
 * @Package: com.business.api.mine
 * @Description: 订单列表接口
 */
public final class OrderApi  implements IRequestApi {

    @Override
    public String getApi() {
        return "Native/User/getOrderList";
    }

    private int page;
    private int pageSize;

    public OrderApi setPage(int page) {
        this.page = page;
        return this;
    }

    public OrderApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}
