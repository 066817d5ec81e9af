/*
 * Describes the request that binds a phone number to the account: getApi gives the server path,
 * and the two chained setters fill tel and code, which stay null if never set.
 */
package com.business.api.mine.setting;

import com.hjq.http.config.IRequestApi;

public final class BindPhoneApi implements IRequestApi {
    private String tel;
    private String code;

    @Override
    public String getApi() {
        return "Native/Login/bindTel";
    }

    public BindPhoneApi setTel(String tel) {
        this.tel = tel;
        return this;
    }

    public BindPhoneApi setCode(String code) {
        this.code = code;
        return this;
    }
}
