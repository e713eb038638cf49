/*
 * Holds the goods details for an Alipay request, set through setters only. totalAmount is a
 * string, so format the amount before setting it.
 */
package com.telnovik.edu.model.request;

/**
 * 支付宝支付的商品信息（order/appAliPay 的 appPay）
 */
public class AppPayRequest {
    private String body;
    private String subject;
    private String totalAmount;

    public void setBody(String body) {
        this.body = body;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
