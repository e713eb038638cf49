/*
 * Holds the WeChat Pay fields parsed from the data string: app id, merchant id, prepay id,
 * package, nonce, timestamp and sign, all kept as strings.
 */
package com.telnovik.edu.model.bean;

/**
 * 微信支付参数（order/appWeChatPay 的 data, a JSON string）
 */
public class WxPayBean {
    private String appid;
    private String mchId;
    private String prepayId;
    /**
     * package is a reserved word in Java, so the field cannot take that name.
     */
    private String strPackage;
    private String nonceStr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getMchId() {
        return mchId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getStrPackage() {
        return strPackage;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
