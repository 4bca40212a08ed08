/*
 * Builds a device identifier and an OS label from Android telephony, build and settings values.
 */
package com.drabefen.fastmeetingcloud.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public final class DeviceUtils {


    private static final String TAG = "DeviceUtils";

    private static final String OS_PREFIX = "Android ";


    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String deviceId = null;
        TelephonyManager telephonyMgr;


        try{

            boolean hasPhoneStatePermission = PermissionUtils.checkPermissions(context, android.Manifest.permission.READ_PHONE_STATE);

            if (hasPhoneStatePermission) {

                telephonyMgr = (TelephonyManager) context.getSystemService(
                        Context.TELEPHONY_SERVICE);

                deviceId = telephonyMgr.getDeviceId();
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }

        if (TextUtils.isEmpty(deviceId)) {
            deviceId = Build.SERIAL;
        }

        if (TextUtils.isEmpty(deviceId)) {

            try{
                deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
                LogUtil.e(TAG, e);
            }
        }

        if (TextUtils.isEmpty(deviceId)) {
            deviceId = "0123456789";
        }

        LogUtil.d(TAG, "deviceId = " + deviceId);

        return deviceId;
    }

    /**
     * Returns, for example, Android 29 for SDK level 29.
     */
    public static String getOs() {
        StringBuilder sb = new StringBuilder(OS_PREFIX);
        sb.append(Build.VERSION.SDK_INT);

        return sb.toString();
    }


}
