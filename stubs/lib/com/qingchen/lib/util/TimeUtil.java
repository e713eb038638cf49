// Stand-in for the qingchen utility library's timer text.
package com.qingchen.lib.util;

import java.util.Locale;

public class TimeUtil {
    /** Seconds as "HH:mm:ss". */
    public static String getTimeString(long seconds) {
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
