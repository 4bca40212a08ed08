/*
 * Reads values from the application's manifest meta-data. Each public getter passes a fixed key to
 * getMetaData, which loads the ApplicationInfo with GET_META_DATA and looks the key up. A missing
 * bundle, a missing key or an unknown package name each give an empty string rather than null.
 */
package com.drabefen.fastmeetingcloud.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 读取 AndroidManifest 中的 application meta-data
 */
public class ManifestUtil {
    private static final String KEY_ANALYSIS_BASE_URL = "BASE_URL";
    private static final String KEY_UMS_APPKEY = "UMS_APPKEY";

    public static String getKeyAnalysisBaseUrl(Context context) {
        return getMetaData(context, KEY_ANALYSIS_BASE_URL);
    }

    public static String getUmsAppKey(Context context) {
        return getMetaData(context, KEY_UMS_APPKEY);
    }

    private static String getMetaData(Context context, String key) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            if (metaData == null) {
                return "";
            }
            // Values that are not strings are turned into text, so an integer 5 in the manifest
            // comes back as "5".
            Object value = metaData.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
