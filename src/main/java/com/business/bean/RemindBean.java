/*
 * Holds order-reminder data: an order id, a type, a conversation id, a combined order-and-user id
 * string and a received flag. The fields are public and also have getters and setters, so both
 * routes read and write the same state.
 */
package com.business.bean;

public class RemindBean {

    /**
     * Public and non-final, so any code can change these fields directly without going through the
     * setters.
     */
    public String conversationId;
    public boolean isReceiveOrder;
    public String orderId;
    public String orderIdAndUserId;
    public String type;

    /**
     * The only constructor, so every instance must be given orderId and type. conversationId and
     * orderIdAndUserId start as null and isReceiveOrder starts as false.
     */
    public RemindBean(String orderId, String type) {
        this.orderId = orderId;
        this.type = type;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderIdAndUserId() {
        return orderIdAndUserId;
    }

    public String getType() {
        return type;
    }

    public boolean isReceiveOrder() {
        return isReceiveOrder;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderIdAndUserId(String orderIdAndUserId) {
        this.orderIdAndUserId = orderIdAndUserId;
    }

    public void setReceiveOrder(boolean receiveOrder) {
        isReceiveOrder = receiveOrder;
    }

    public void setType(String type) {
        this.type = type;
    }
}
