/*
 * Carries one coupon's string id, its face value as a double, its type name and its end time, plus
 * a select flag.
 */
package com.telnovik.edu.model.bean;

/**
 * 优惠券（order/queryCoupon, myCoupon/queryCoupon）; select is the order screen's own pick.
 */
public class CouponsBean {
    private String couponId;
    private double price;
    private String couponTypeName;
    private String endTime;
    private boolean select;

    public String getCouponId() {
        return couponId;
    }

    public double getPrice() {
        return price;
    }

    public String getCouponTypeName() {
        return couponTypeName;
    }

    public String getEndTime() {
        return endTime;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Changes only this object's flag; no other coupon in a list is cleared here.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
