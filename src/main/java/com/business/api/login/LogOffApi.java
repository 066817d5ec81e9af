/*
 * Request that asks to delete the account, passing an optional app_type alongside the endpoint
 * path.
 */
package com.business.api.login;

import com.hjq.http.config.IRequestApi;

/**
 * @Package: com.business.api.login
 * @Description: 删除账户
 */
public final class LogOffApi implements IRequestApi {

    @Override
    public String getApi() {
        return "Native/User/logoff";
    }

    private Integer app_type;

    public LogOffApi setApp_type(Integer app_type) {
        this.app_type = app_type;
        return this;
    }
}
