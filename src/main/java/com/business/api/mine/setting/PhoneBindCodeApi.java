/*
 * Describes the request that asks for a binding code for a phone number: getApi gives the path,
 * and setTel fills tel, which stays null until it is set.
 */
package com.business.api.mine.setting;

import com.hjq.http.config.IRequestApi;

public final class PhoneBindCodeApi implements IRequestApi {
    private String tel;

    @Override
    public String getApi() {
        return "Native/Login/getBindCode";
    }

    public PhoneBindCodeApi setTel(String tel){
        this.tel = tel;
        return this;
    }
}
