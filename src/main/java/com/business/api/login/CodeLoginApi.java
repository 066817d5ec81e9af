/*
 * Request for logging in with a phone number and a verification code, both set through chained
 * setters before sending.
 */
package com.business.api.login;

import com.hjq.http.config.IRequestApi;

/**
 * @Package: com.business.api.login
 * @Description: 验证码登录
 */
public final class CodeLoginApi implements IRequestApi {

    @Override
    public String getApi() {
        return "Native/Login/signCode";
    }

    private String tel;
    private String code;

    /**
     * Returns this, so tel and code can be set in either order.
     */
    public CodeLoginApi setCode(String code) {
        this.code = code;
        return this;
    }

    public CodeLoginApi setTel(String tel) {
        this.tel = tel;
        return this;
    }
}
