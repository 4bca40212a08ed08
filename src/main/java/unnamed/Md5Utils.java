/*
 * Hashes a string with MD5 and returns the 16-byte digest as 32 lowercase hex characters.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    /**
     * MD5加密,32位
     */
    public static String md5Appkey(String str) {
        String result = "";
        try {

            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII text hashes according to
            // that encoding.
            md.update(str.getBytes());
            byte b[] = md.digest();

            StringBuffer buf = new StringBuffer();
            for (int i = 0; i < b.length; i++) {
                int intv = b[i] & 0xFF;
                // Bytes below 0x10 print as a single hex digit, so a leading zero keeps each byte
                // two characters wide; 0x0a becomes "0a".
                if (intv < 0x10) { //小于16时，补个0
                    buf.append("0");
                }
                buf.append(Integer.toHexString(intv));
            }
            return buf.toString();
        } catch (NoSuchAlgorithmException e) {

            AppInfo.printLog("MD5Utility", "getMD5 error");
            e.printStackTrace();
        }

        return result;
    }
}
