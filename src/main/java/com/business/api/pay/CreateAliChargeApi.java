/*
 * Describes the request that creates a payment for an existing recharge order; order_id stays 0
 * until setOrder_id runs, and getOrder_id returns whatever was last set.
 */
package com.business.api.pay;

import com.hjq.http.config.IRequestApi;

public final class CreateAliChargeApi implements IRequestApi {
    private int order_id;

    @Override
    public String getApi() {
        return "Native/AliPay/createAliRechargeOrder";
    }

    public int getOrder_id() {
        return order_id;
    }

    public CreateAliChargeApi setOrder_id(int order_id) {
        this.order_id = order_id;
        return this;
    }
}
