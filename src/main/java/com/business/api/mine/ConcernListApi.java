/*
 * Paged request for the follow list of user uid; page, pageSize and uid are ints set through
 * chained setters, each 0 if never set.
 */
package com.business.api.mine;

import com.hjq.http.config.IRequestApi;

/**
 * @Package: com.business.api.mine
 * @Description:  我的关注接口
 */
public final class ConcernListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "Native/User/getUserAttention";
    }

    private int page;
    private int pageSize;
    private int uid;

    public ConcernListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public ConcernListApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public ConcernListApi setUid(int uid) {
        this.uid = uid;
        return this;
    }
}
