package com.telnovik.edu.model.bean;

/**
 * The server's answer for entering a lesson's live room: the live room's token.
 */
public class HTRecordedBean {
    private String token;

    public String getToken() {
        return token;
    }
}
