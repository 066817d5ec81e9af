/*
 * Parameterless request to the password check endpoint; this type carries no password field.
 */
package com.business.api.mine;

import com.hjq.http.config.IRequestApi;

/**
 * @Package: com.business.api.mine
 * @Description:  验证密码
 */
public final class CheckPasswordApi implements IRequestApi {

    @Override
    public String getApi() {
        return "Native/User/checkPassword";
    }
}
