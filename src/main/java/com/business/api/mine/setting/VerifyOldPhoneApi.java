/*
 * Describes the request that checks the current phone number against its code: getApi gives the
 * path, and the chained setters fill tel and code, either of which stays null if its setter is
 * never called.
 */
package com.business.api.mine.setting;

import com.hjq.http.config.IRequestApi;

public final class VerifyOldPhoneApi implements IRequestApi {

    private String tel;
    private String code;

    @Override
    public String getApi() {
        return "Native/Login/verifyTel";
    }

    public VerifyOldPhoneApi setTel(String tel){
        this.tel = tel;
        return this;
    }

    public VerifyOldPhoneApi setCode(String code){
        this.code = code;
        return this;
    }
}
