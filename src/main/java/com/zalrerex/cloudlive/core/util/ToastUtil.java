/*
 * Each overload builds a Toast with Toast.makeText and shows it; the two-argument one uses
 * LENGTH_SHORT, and the six-argument one first places the toast by gravity and pixel offsets.
 */
package com.zalrerex.cloudlive.core.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short texts as toasts, optionally placed on the screen.
 */
public class ToastUtil {
    public static void show(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    public static void show(Context context, String text, int gravity, int xOffset, int yOffset, int duration) {
        Toast toast = Toast.makeText(context, text, duration);
        toast.setGravity(gravity, xOffset, yOffset);
        toast.show();
    }
}
