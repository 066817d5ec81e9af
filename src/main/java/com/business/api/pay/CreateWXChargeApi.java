/*
 * Describes the request that creates a payment for an existing recharge order on the path from
 * getApi; order_id is 0 until set, and getOrder_id reads it back.
 */
package com.business.api.pay;

import com.hjq.http.config.IRequestApi;

public final class CreateWXChargeApi implements IRequestApi {
    private int order_id;

    @Override
    public String getApi() {
        return "Native/Wechat/createWxRechargeOrder";
    }

    public int getOrder_id() {
        return order_id;
    }

    public CreateWXChargeApi setOrder_id(int order_id) {
        this.order_id = order_id;
        return this;
    }
}
