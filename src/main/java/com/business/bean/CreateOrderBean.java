package com.business.bean;

/**
 * Answer of the order / recharge creation requests: the new order's id.
 */
public class CreateOrderBean {
    private String order_id;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
