// Stand-in for the live SDK's utilities (com.zalrerex.common): screen sizes and dp to pixels.
package com.zalrerex.common.utils;

import android.content.Context;

public class DensityUtils {
    public static float dip2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
