/*
 * Copies a member's id and nickname once at construction, while update refreshes only the
 * microphone and camera flags. One instance can therefore follow the same member through later
 * state changes.
 */
package com.zalrerex.cloudlive.core.common.entity;

import com.zalrerex.sdk.rtc.entity.RtcUserEntity;

/**
 * One video tile: the member on video and the state of their microphone and camera.
 */
public class VideoStatusData {
    private final int xid;
    private final String nickname;
    private boolean audio;
    private boolean video;

    public VideoStatusData(RtcUserEntity user) {
        xid = user.getXid();
        nickname = user.getNickname();
        update(user);
    }

    /**
     * Leaves the id and nickname as they were.
     */
    public void update(RtcUserEntity user) {
        audio = user.isAudio();
        video = user.isVideo();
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
}
