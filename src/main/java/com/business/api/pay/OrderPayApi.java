/*
 * Describes the request that pays an existing order: order_id and pay_account are ints that
 * default to 0, are filled by chained setters, and have no getters to read them back.
 */
package com.business.api.pay;

import com.hjq.http.config.IRequestApi;

public final class OrderPayApi implements IRequestApi {

    private int order_id;
    private int pay_account;

    @Override
    public String getApi() {
        return "Native/order/orderPay";
    }

    public OrderPayApi setOrder_id(int order_id) {
        this.order_id = order_id;
        return this;
    }

    public OrderPayApi setPay_account(int pay_account) {
        this.pay_account = pay_account;
        return this;
    }
}
