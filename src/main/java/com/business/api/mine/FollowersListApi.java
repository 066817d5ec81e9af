/*
 * Paged request for the followers of user uid; all three ints are set through chained setters and
 * default to 0.
 */
package com.business.api.mine;

import com.hjq.http.config.IRequestApi;

/**
 * @Package: com.business.api.mine
 * @Description:  粉丝列表接口
 */
public final class FollowersListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "Native/User/getByAttentions";
    }

    private int page;
    private int pageSize;
    private int uid;

    public FollowersListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public FollowersListApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    /**
     * Stored under uid, the key sent for the user being looked up.
     */
    public FollowersListApi setUid(int uid) {
        this.uid = uid;
        return this;
    }
}
