/*
 * Request for password login by phone number; tel and passwd are set by chained setters and sent
 * under those field names.
 */
package com.business.api.login;

import com.hjq.http.config.IRequestApi;

/**
 * @Package: com.business.api.login
 * @Description: 密码登录
 */
public final class LoginApi implements IRequestApi {

    @Override
    public String getApi() {
        return "Native/Login/sign";
    }

    private String tel;
    private String passwd;

    public LoginApi setPasswd(String passwd) {
        this.passwd = passwd;
        return this;
    }

    public LoginApi setTel(String tel) {
        this.tel = tel;
        return this;
    }
}
