/*
 * Request that follows another user, whose id setPid stores in pid, the key sent with the call.
 */
package com.business.api.mine;

import com.hjq.http.config.IRequestApi;

/**
 * @Package: com.business.api.mine
 * @Description:  添加关注接口
 */
public final class UserAttentionApi implements IRequestApi {

    @Override
    public String getApi() {
        return "Native/User/addUserAttention";
    }

    private int pid;

    public UserAttentionApi setPid(int pid) {
        this.pid = pid;
        return this;
    }
}
