/*
 * Carries three payment limits as strings, exactly as received; callers must parse them before
 * comparing amounts.
 */
package com.telnovik.edu.model.bean;

/**
 * 支付参数（order/getParameters）: the amounts that bound one payment.
 */
public class LimitCreditBean {
    /**
     * None of these fields is parsed or checked here, so an empty or malformed value passes
     * through unchanged.
     */
    private String singleMinSumAmount;
    private String autonmousSpiltAmount;
    private String miniwxPayMaxAmount;

    public String getSingleMinSumAmount() {
        return singleMinSumAmount;
    }

    public String getAutonmousSpiltAmount() {
        return autonmousSpiltAmount;
    }

    public String getMiniwxPayMaxAmount() {
        return miniwxPayMaxAmount;
    }
}
