// Stand-in for the qingchen utility library's date helpers.
package com.qingchen.lib.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    /** A "yyyy-MM-dd" date (a time after it is ignored) written in the given pattern. */
    public static String getTimeFromFromat(String date, String pattern) {
        try {
            Date d = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date);
            return new SimpleDateFormat(pattern, Locale.CHINA).format(d);
        } catch (ParseException | NullPointerException e) {
            return date;
        }
    }

    /** A time in milliseconds: "HH:mm" when it is today, else written in the given pattern. */
    public static String isNowaaa(long time, String pattern) {
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        Date d = new Date(time);
        if (day.format(d).equals(day.format(new Date()))) {
            return new SimpleDateFormat("HH:mm", Locale.CHINA).format(d);
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(d);
    }
}
