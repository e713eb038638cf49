package com.telnovik.edu.model.bean;

/**
 * What login answers: the session token and the user's id and details.
 */
public class LoginBean {
    private String token;
    private int sourceId;
    private String name;
    private String account;
    private String headImage;

    public String getToken() {
        return token;
    }

    public int getSourceId() {
        return sourceId;
    }

    public String getName() {
        return name;
    }

    public String getAccount() {
        return account;
    }

    public String getHeadImage() {
        return headImage;
    }
}
