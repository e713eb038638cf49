/*
 * Keeps the new order's id as a long, read through its getter.
 */
package com.telnovik.edu.model.bean;

/**
 * 新建的订单（order/addOrder）
 */
public class AddOrderBean {
    private long saleOrderId;

    public long getSaleOrderId() {
        return saleOrderId;
    }
}
