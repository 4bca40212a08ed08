// Stand-in for Umeng share/sign-in (com.umeng.socialize.PlatformConfig): not served; a sign-in service, so
// only a plain stand-in that keeps the platform keys.
package com.umeng.socialize;

/** Keys of the third-party platforms. */
public class PlatformConfig {
    private static String sWeixinId;
    private static String sWeixinSecret;

    public static void setWeixin(String appId, String appSecret) {
        sWeixinId = appId;
        sWeixinSecret = appSecret;
    }
}
