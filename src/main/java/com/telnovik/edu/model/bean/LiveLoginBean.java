package com.telnovik.edu.model.bean;

/**
 * Entry to an open class's live room (publicHome/login): the room's token and kind.
 */
public class LiveLoginBean {
    private String token;
    /** The kind of room: "MIX", "OTM" (one to many) or "OTO" (one to one). */
    private String liveType;

    public String getToken() {
        return token;
    }

    public String getLiveType() {
        return liveType;
    }
}
