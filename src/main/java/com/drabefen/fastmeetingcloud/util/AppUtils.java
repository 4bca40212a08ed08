/*
 * Returns the application's display label from the package manager, read through the application
 * context.
 */
package com.drabefen.fastmeetingcloud.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.drabefen.manager.application.BaseApplication;

/**
 * 应用信息
 */
public class AppUtils {
    public static String getAppName() {
        Context context = BaseApplication.getContext();
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = context.getPackageManager().getApplicationLabel(info);
        // An empty string is returned when the label is null.
        return label == null ? "" : label.toString();
    }
}
