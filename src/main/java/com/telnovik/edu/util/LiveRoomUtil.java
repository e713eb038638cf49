package com.telnovik.edu.util;

import android.content.Context;
import android.content.Intent;

import com.zalrerex.cloudlive.core.play.live.mix.LiveMixActivity;
import com.zalrerex.cloudlive.core.play.live.rtc.activity.LiveOneToMultiNativeActivity;
import com.zalrerex.cloudlive.core.play.live.rtc.activity.LiveOneToOneNativeActivity;

/**
 * Opens the live room that the server's answer names.
 */
public class LiveRoomUtil {
    /**
     * @param liveType "OTO" opens the one-to-one room, "OTM" the one-to-many room, anything else
     *                 the mixed room of a big class
     * @param token    the room's token
     */
    public static void enter(Context context, String liveType, String token) {
        Class<?> room = "OTO".equals(liveType) ? LiveOneToOneNativeActivity.class
                : "OTM".equals(liveType) ? LiveOneToMultiNativeActivity.class : LiveMixActivity.class;
        context.startActivity(new Intent(context, room).putExtra("token", token));
    }
}
