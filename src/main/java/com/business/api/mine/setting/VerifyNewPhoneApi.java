/*
 * Describes the request that checks a new phone number against its code: getApi gives the path,
 * and setTel and setCode each return this, so both can be chained before the request is sent; an
 * unset field stays null.
 */
package com.business.api.mine.setting;

import com.hjq.http.config.IRequestApi;

public final class VerifyNewPhoneApi implements IRequestApi {
    private String tel;
    private String code;

    @Override
    public String getApi() {
        return "Native/Login/verifyNewTel";
    }

    public VerifyNewPhoneApi setTel(String tel) {
        this.tel = tel;
        return this;
    }

    public VerifyNewPhoneApi setCode(String code) {
        this.code = code;
        return this;
    }
}
