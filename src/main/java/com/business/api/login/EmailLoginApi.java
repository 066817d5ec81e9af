/*
 * Request for logging in with an email address and password, which the caller fills in through
 * chained setters.
 */
package com.business.api.login;

import com.hjq.http.config.IRequestApi;

/**
 * @Package: com.business.api.login
 * @Description: 邮箱登录
 */
public final class EmailLoginApi implements IRequestApi{
    @Override
    public String getApi() {
        return "Native/Login/signEmail";
    }

    /**
     * The request carries the field names, not the setter names, as its keys.
     */
    private String email;
    private String passwd;

    public EmailLoginApi setEmail(String email) {
        this.email = email;
        return this;
    }

    public EmailLoginApi setPasswd(String passwd) {
        this.passwd = passwd;
        return this;
    }
}
