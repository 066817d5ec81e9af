/*
 * Request for a user's basic info by uid; uid is a primitive int, so it is sent as 0 if never set.
 */
package com.business.api.mine;

import com.hjq.http.config.IRequestApi;

/**
 * @Package: com.business.api.mine
 * @Description:  用户基本信息读取接口
 */
public final class UserBasicInfoApi implements IRequestApi {

    @Override
    public String getApi() {
        return "Native/User/getUserInfo";
    }

    private int uid;

    public UserBasicInfoApi setUid(int uid) {
        this.uid = uid;
        return this;
    }
}
