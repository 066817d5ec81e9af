/*
 * Parameterless request that reads user info from its endpoint path alone, with no identifier.
 */
package com.business.api.login;

import com.hjq.http.config.IRequestApi;

/**
 * @Package: com.business.api.login
 * @Description:  个人信息读取接口
 */
public final class UserInfoApi implements IRequestApi {

    @Override
    public String getApi() {
        return "Native/Login/getUserInfo";
    }
}
