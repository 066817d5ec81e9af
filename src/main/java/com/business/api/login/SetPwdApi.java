/*
 * Request that sets a new password with no old password or code; the value goes out as new_passwd.
 */
package com.business.api.login;

import com.hjq.http.config.IRequestApi;

/**
 * @Package: com.business.api.login
 * @Description: 设置密码
 */
public final class SetPwdApi implements IRequestApi {

    @Override
    public String getApi() {
        return "Native/Login/changePasswd";
    }

    private String new_passwd;

    public SetPwdApi setNewPwd(String new_passwd) {
        this.new_passwd = new_passwd;
        return this;
    }
}
