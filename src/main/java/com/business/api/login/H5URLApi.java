/*
 * Parameterless request whose getApi path fetches the settings; the type carries nothing but that
 * path.
 */
package com.business.api.login;

import com.hjq.http.config.IRequestApi;

/**
 * @Package: com.business.api.login
 * @Description: 获取设置
 */
public final class H5URLApi implements IRequestApi {

    @Override
    public String getApi() {
        return "Native/User/getSetting";
    }
}
