/*
 * Asks the ActivityManager whether the system is in a low-memory state, and gives false when that
 * service is unavailable.
 */
package com.drabefen.fastmeetingcloud.util;

import android.app.ActivityManager;
import android.content.Context;

/**
 * 内存状态
 */
public class MemoryUtils {
    public static boolean isLowMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills the object passed in; lowMemory is the system's own flag and is not
        // computed here.
        am.getMemoryInfo(info);
        return info.lowMemory;
    }
}
