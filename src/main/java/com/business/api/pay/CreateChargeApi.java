/*
 * Describes the request that creates a recharge for pay_amount; the amount is a whole int and
 * stays 0 if setPay_amount is never called.
 */
package com.business.api.pay;

import com.hjq.http.config.IRequestApi;

public final class CreateChargeApi implements IRequestApi {
    private int pay_amount;

    @Override
    public String getApi() {
        return "Native/order/createRecharge";
    }

    public CreateChargeApi setPay_amount(int pay_amount){
        this.pay_amount =pay_amount;
        return this;
    }
}
