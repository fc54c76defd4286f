/*
 * Returns the lowercase hex MD5 of a string's bytes in the platform default charset, or an empty
 * string for null or empty input or when MD5 is unavailable.
 */
package com.velretia.ad.net;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    private static final String TAG = "c";


    public static String md5(String text) {
        if (!TextUtils.isEmpty(text)) {
            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                digest.update(text.getBytes());
                byte[] digestBytes = digest.digest();

                StringBuilder sb = new StringBuilder();
                for (byte b : digestBytes) {
                    String s = Integer.toHexString((b & 0xFF));

                    // Pads single-digit values: byte 0x0a gives "a", then "0a", so each digest
                    // string is 32 characters.
                    while (s.length() < 2) {
                        s = "0" + s;
                    }
                    sb.append(s);
                }

                return sb.toString();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
       return "";
    }
}
