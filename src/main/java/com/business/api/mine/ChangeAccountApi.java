/*
 * Request that switches the pay account, sending the chosen setting as pay_set, which setPaySet
 * fills.
 */
package com.business.api.mine;

import com.hjq.http.config.IRequestApi;

/**
 * @Package: com.business.api.mine
 * @Description:  切换支付账号接口
 */
public final class ChangeAccountApi implements IRequestApi {

    @Override
    public String getApi() {
        return "Native/User/switchPayAccount";
    }

    private int pay_set;

    public ChangeAccountApi setPaySet(int pay_set) {
        this.pay_set = pay_set;
        return this;
    }
}
