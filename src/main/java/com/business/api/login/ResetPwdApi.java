/*
 * Request that resets a password using a phone number and a verification code, sending the new
 * password under new_passwd.
 */
package com.business.api.login;

import com.hjq.http.config.IRequestApi;

/**
 * @Package: com.business.api.login
 * @Description: 重置密码
 */
public final class ResetPwdApi implements IRequestApi {

    @Override
    public String getApi() {
        return "Native/Login/resetPasswd";
    }

    private String tel;
    private String new_passwd;
    private String code;

    public ResetPwdApi setCode(String code) {
        this.code = code;
        return this;
    }

    /**
     * The value is stored in new_passwd, which is the key sent, not the setter's name.
     */
    public ResetPwdApi setNewPwd(String new_passwd) {
        this.new_passwd = new_passwd;
        return this;
    }

    public ResetPwdApi setTel(String tel) {
        this.tel = tel;
        return this;
    }
}
