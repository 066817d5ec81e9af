/*
 * Request that asks for a verification code for tel; type is sent as a plain string, and its
 * values are not checked here.
 */
package com.business.api.login;

import com.hjq.http.config.IRequestApi;

/**
 * @Package: com.business.api.login
 * @Description: 获取验证码
 */
public final class SignCodeApi implements IRequestApi {

    @Override
    public String getApi() {
        return "Native/Login/getSignCode";
    }

    private String tel;
    private String type;

    public SignCodeApi setTel(String tel) {
        this.tel = tel;
        return this;
    }


    public SignCodeApi setType(String type) {
        this.type = type;
        return this;
    }
}
