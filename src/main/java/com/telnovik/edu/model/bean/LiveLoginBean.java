package com.telnovik.edu.model.bean;

/**
 * Entry to an open class's live room (publicHome/login): the room's token.
 */
public class LiveLoginBean {
    private String token;

    public String getToken() {
        return token;
    }
}
