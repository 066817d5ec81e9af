/*
 * Request that changes the password after proving the current one; the old and new passwords
 * travel in one call.
 */
package com.business.api.login;

import com.hjq.http.config.IRequestApi;

/**
 * @Package: com.business.api.login
 * @Description: 通过当前的密码重置密码
 */
public final class ResetPwdByOldApi implements IRequestApi {

    @Override
    public String getApi() {
        return "Native/Login/changePasswdCurrent";
    }

    private String new_passwd;
    private String current_passwd;

    public ResetPwdByOldApi setNewPwd(String new_passwd) {
        this.new_passwd = new_passwd;
        return this;
    }

    /**
     * Stores into current_passwd, the key the request uses for the old password.
     */
    public ResetPwdByOldApi setOldPwd(String current_passwd) {
        this.current_passwd = current_passwd;
        return this;
    }
}
