// Stand-in for the live SDK (com.zalrerex.sdk): the room's RTC settings: the size the teacher's camera sends.
package com.zalrerex.sdk.rtc.entity;

public class RtcInfo {
    public final VideoProfile videoProfile;

    public RtcInfo(int width, int height) {
        videoProfile = new VideoProfile();
        videoProfile.width = width;
        videoProfile.height = height;
    }

    public static class VideoProfile {
        public int width;
        public int height;
    }
}
