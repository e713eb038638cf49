// Stand-in for the qingchen utility library's string helpers.
package com.qingchen.lib.util;

public class StringUtil {
    /** "65" gives "A": the character whose code is the given number. */
    public static String asciiToString(String code) {
        return String.valueOf((char) Integer.parseInt(code));
    }

    /** A password of 6 to 16 characters holding both letters and digits, and nothing else. */
    public static boolean checkPassword(String password) {
        return password != null && password.matches("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,16}$");
    }

    public static String getYen() {
        return "¥";
    }
}
