// Stand-in for the Umeng common SDK (com.umeng.commonsdk.statistics.common.HelperUtils): not served; the
// MD5 helper is real, through the served commons-codec.
package com.umeng.commonsdk.statistics.common;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

import java.nio.charset.Charset;

/** Small helpers. */
public class HelperUtils {

    /** Lower-case hex MD5 of the string's UTF-8 bytes; null for null. */
    public static String getMD5(String value) {
        if (value == null) {
            return null;
        }
        return new String(Hex.encodeHex(DigestUtils.md5(value.getBytes(Charset.forName("UTF-8")))));
    }
}
