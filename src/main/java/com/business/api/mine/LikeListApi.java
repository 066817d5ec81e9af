/*
 * Paged request for like notices, built by chaining setPage and setPageSize; either one left unset
 * is sent as 0.
 */
package com.business.api.mine;

import com.hjq.http.config.IRequestApi;

/**
 * @Package: com.business.api.mine
 * @Description:  获取点赞信息
 */
public final class LikeListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "Native/Notice/getNoticePriseList";
    }

    private int page;
    private int pageSize;

    public LikeListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public LikeListApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}
