package com.telnovik.edu.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class PlayTypeUtil {

    /**
     * Where a class on day ("yyyy-MM-dd") from start to end ("HH:mm") stands at now: 1 still to
     * come (bookable), 2 live, 3 over (playback); 0 when the times can't be read.
     */
    public static int openGetType(long now, String start, String end, String day) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        try {
            if (now < format.parse(day + " " + start).getTime()) {
                return 1;
            }
            return now <= format.parse(day + " " + end).getTime() ? 2 : 3;
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Whether the WeChat app is on the device.
     */
    public static boolean isWxAppInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
