/*
 * Describes the request that creates an order for a model, given by model_id and model_type, at
 * pay_amount. The three fields are ints that default to 0, and each setter returns this, so they
 * can be chained in any order before the request is sent.
 */
package com.business.api.pay;

import com.hjq.http.config.IRequestApi;

public final class CreateOrderApi implements IRequestApi {
    private int model_id;
    private int model_type;
    private int pay_amount;

    @Override
    public String getApi() {
        return "Native/order/createOrder";
    }

    public CreateOrderApi setModel_id(int model_id) {
        this.model_id = model_id;
        return this;
    }

    public CreateOrderApi setModel_type(int model_type) {
        this.model_type = model_type;
        return this;
    }

    public CreateOrderApi setPay_amount(int pay_amount) {
        this.pay_amount = pay_amount;
        return this;
    }
}
