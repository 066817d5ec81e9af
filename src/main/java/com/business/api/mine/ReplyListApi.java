/*
 * Paged request for reply notices, built by chaining setPage and setPageSize; unset values go out
 * as 0.
 */
package com.business.api.mine;

import com.hjq.http.config.IRequestApi;

/**
 * @Package: com.business.api.mine
 * @Description:  获取评价信息
 */
public final class ReplyListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "Native/Notice/getNoticeReplyList";
    }

    private int page;
    private int pageSize;

    public ReplyListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public ReplyListApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}
