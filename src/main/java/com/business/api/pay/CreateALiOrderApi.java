/*
 * Describes the request that creates a payment for an existing order on the path from getApi;
 * order_id is 0 until setOrder_id is called, and getOrder_id reads it back.
 */
package com.business.api.pay;

import com.hjq.http.config.IRequestApi;

public final class CreateALiOrderApi implements IRequestApi {
    private int order_id;

    @Override
    public String getApi() {
        return "Native/AliPay/createAliOrder";
    }

    public int getOrder_id() {
        return order_id;
    }

    public CreateALiOrderApi setOrder_id(int order_id) {
        this.order_id = order_id;
        return this;
    }
}
