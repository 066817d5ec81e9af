/*
 * Describes the request that creates a payment for an existing order; order_id defaults to 0 until
 * setOrder_id runs, and getOrder_id returns the value last stored.
 */
package com.business.api.pay;

import com.hjq.http.config.IRequestApi;

public final class CreateWXOrderApi implements IRequestApi {

    private int order_id;

    @Override
    public String getApi() {
        return "Native/Wechat/createWxOrder";
    }

    public int getOrder_id() {
        return order_id;
    }

    public CreateWXOrderApi setOrder_id(int order_id) {
        this.order_id = order_id;
        return this;
    }
}
