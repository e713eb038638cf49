package com.telnovik.edu.model.bean;

/**
 * 待支付订单（order/payOrderNow）: its goods, the amount payable and what is still owed.
 */
public class PayOrderNowBean {
    private String name;
    private double payAmount;
    private double oweAmount;

    public String getName() {
        return name;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public double getOweAmount() {
        return oweAmount;
    }
}
