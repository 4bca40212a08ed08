// Stand-in for the Umeng common SDK (com.umeng.commonsdk.UMConfigure): not served; an analytics/sign-in
// service, so only a plain stand-in that keeps the settings and sends nothing.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/** SDK start-up settings. */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    private static boolean sLogEnabled;
    private static volatile boolean sInitialized;
    private static String sAppKey;
    private static String sChannel;

    public static void setLogEnabled(boolean enabled) {
        sLogEnabled = enabled;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        sAppKey = appKey;
        sChannel = channel;
        sInitialized = true;
        if (sLogEnabled) {
            Log.i("UMConfigure", "init appKey=" + appKey + " channel=" + channel + " deviceType=" + deviceType);
        }
    }
}
