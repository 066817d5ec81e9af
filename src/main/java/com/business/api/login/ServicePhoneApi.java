/*
 * Parameterless request whose only content is the endpoint path for reading the service phone
 * setting.
 */
package com.business.api.login;

import com.hjq.http.config.IRequestApi;

/**
 * @Package: com.business.api.login
 * @Description:  查看服务电话
 */
public final class ServicePhoneApi implements IRequestApi {

    @Override
    public String getApi() {
        return "Admin/System/Settings/getService";
    }
}
