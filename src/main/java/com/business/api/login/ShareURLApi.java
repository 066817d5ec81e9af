/*
 * Parameterless request that only supplies the endpoint path for fetching share information.
 */
package com.business.api.login;

import com.hjq.http.config.IRequestApi;

/**
 * @Package: com.business.api.login
 * @Description: 分享链接
 */
public final class ShareURLApi implements IRequestApi {
    @Override
    public String getApi() {
        return "Native/User/getWechatShareInfo";
    }
}
