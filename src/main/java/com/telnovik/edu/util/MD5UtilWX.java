/*
 * Hashes text with MD5 and returns the 32-character hex digest, two digits per byte.
 */
package com.telnovik.edu.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 微信支付用的 MD5: lower-case hex of the text's bytes in the given charset.
 */
public class MD5UtilWX {

    public static String MD5Encode(String origin, String charsetname) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(origin.getBytes(charsetname))) {
                // The & 0xff turns the signed byte into 0 to 255, so %02x always gives two digits:
                // byte -1 gives ff, and byte 10 gives 0a.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // An unknown charset name ends up here, unchecked.
            throw new IllegalStateException(e);
        }
    }
}
