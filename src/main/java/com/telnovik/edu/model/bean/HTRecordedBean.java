package com.telnovik.edu.model.bean;

/**
 * The server's answer for entering a lesson's live room: the live room's token and kind.
 */
public class HTRecordedBean {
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
