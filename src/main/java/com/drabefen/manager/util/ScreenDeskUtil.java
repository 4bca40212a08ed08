/*
 * Helpers for screen sharing: a device check for sending, and returnApp, which brings one of the
 * app's activities back to the front and clears the shared isBackDesk flag.
 */
package com.drabefen.manager.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;

/**
 * 屏幕共享相关
 */
public class ScreenDeskUtil {
    /**
     * 共享屏幕时是否回到了桌面
     */
    public static boolean isBackDesk = false;

    /**
     * 发送屏幕共享需要 MediaProjection（API 21 起）
     */
    public static boolean checkDeviceSupportVncSend() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * 把指定的 Activity 带回前台
     */
    public static void returnApp(Activity activity, String activityClassName) {
        Intent intent = new Intent();
        // The class name is resolved inside the calling activity's own package.
        intent.setComponent(new ComponentName(activity.getPackageName(), activityClassName));
        // REORDER_TO_FRONT moves an existing instance forward instead of stacking a new one, and
        // SINGLE_TOP reuses the instance if it is already on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        isBackDesk = false;
    }
}
