package com.calsatro.model;

import java.io.Serializable;

/**
 * What an order costs and what the user can pay it with. Point amounts are whole points;
 * freezePointAmount of them cannot be spent. orderType is set on the client for the success page.
 */
public class PayOrderInfo implements Serializable {
    private String orderId;
    private int orderType;
    private double totalAmount;
    private double balanceAmount;
    private int pointAmount;
    private int freezePointAmount;

    public String getOrderId() {
        return orderId;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public double getBalanceAmount() {
        return balanceAmount;
    }

    public int getPointAmount() {
        return pointAmount;
    }

    public int getFreezePointAmount() {
        return freezePointAmount;
    }
}
