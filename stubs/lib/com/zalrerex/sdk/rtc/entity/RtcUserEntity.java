// Stand-in for the live SDK (com.zalrerex.sdk): a member on video as one client sees it.
package com.zalrerex.sdk.rtc.entity;

public class RtcUserEntity {
    private final int xid;
    private final String nickname;
    private final boolean audio;
    private final boolean video;
    private final boolean me;

    public RtcUserEntity(int xid, String nickname, boolean audio, boolean video, boolean me) {
        this.xid = xid;
        this.nickname = nickname;
        this.audio = audio;
        this.video = video;
        this.me = me;
    }

    public int getXid() {
        return xid;
    }

    public String getNickname() {
        return nickname;
    }

    public boolean isAudio() {
        return audio;
    }

    public boolean isVideo() {
        return video;
    }

    public boolean isMe() {
        return me;
    }
}
