// Stand-in for the live SDK (com.zalrerex.sdk): what the room shows besides the whiteboard.
package com.zalrerex.sdk.module;

public class VideoModeType {
    public static final int CAMERA_MODE = 0;
    public static final int RTC_MODE = 1;
    public static final int DESKTOP_MODE = 2;
}
