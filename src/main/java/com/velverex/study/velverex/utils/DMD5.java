/*
 * Computes MD5 digests of strings as lowercase hex text, either once or applied twice.
 */
package com.velverex.study.velverex.utils;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DMD5 {

    /**
     * The second pass hashes the 32-character hex text of the first; empty or null input yields an
     * empty string at both steps.
     */
    public static String doubleMD5(String value) {
        return md5(md5(value));
    }

    /**
     * MD5摘要，返回小写十六进制字符串
     */
    public static String md5(String string) {
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII input is hashed as that
            // charset encodes it.
            byte[] bytes = md5.digest(string.getBytes());
            String result = "";
            for (byte b : bytes) {
                // Masking with 0xff makes the byte unsigned, and the padding keeps two digits per
                // byte, e.g. byte 10 gives "a" and then "0a".
                String temp = Integer.toHexString(b & 0xff);
                if (temp.length() == 1) {
                    temp = "0" + temp;

                }
                result += temp;
            }
            return result;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }


}
