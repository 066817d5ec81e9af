/*
 * Request to cancel a pending account deletion: getApi gives the endpoint path and app_type goes
 * along as a parameter.
 */
package com.business.api.login;

import com.hjq.http.config.IRequestApi;

/**
 * @Package: com.business.api.login
 * @Description: 取消删除账户
 */
public final class CancelLogOffApi implements IRequestApi {

    @Override
    public String getApi() {
        return "Native/User/cancelLogoff";
    }

    private Integer app_type;

    /**
     * Returns this for chaining; app_type stays null until called.
     */
    public CancelLogOffApi setApp_type(Integer app_type) {
        this.app_type = app_type;
        return this;
    }
}
