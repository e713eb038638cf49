// Stand-in for the qingchen utility library's logger.
package com.qingchen.lib.util;

import android.util.Log;

public class XLog {
    public static void d(String msg) {
        Log.d("XLog", msg);
    }
}
