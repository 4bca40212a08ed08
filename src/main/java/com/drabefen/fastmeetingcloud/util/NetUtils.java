/*
 * Reports network state through the application context from BaseApplication instead of a caller's
 * context. activeInfo fetches the active NetworkInfo, or null when the context or the service is
 * missing. isNetworkAvailable and getNetType both build on it, and isMobileNetwork compares
 * getNetType's result with NETWORK_MOBILE.
 */
package com.drabefen.fastmeetingcloud.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.drabefen.manager.application.BaseApplication;

/**
 * 网络状态（使用模块的 Context）
 */
public class NetUtils {
    public static final int NETWORK_NONE = -1;
    public static final int NETWORK_MOBILE = ConnectivityManager.TYPE_MOBILE;
    public static final int NETWORK_WIFI = ConnectivityManager.TYPE_WIFI;

    private static NetworkInfo activeInfo() {
        Context context = BaseApplication.getContext();
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable() {
        NetworkInfo info = activeInfo();
        return info != null && info.isConnected();
    }

    /**
     * @return ConnectivityManager.TYPE_*，无网络时 -1
     */
    public static int getNetType() {
        NetworkInfo info = activeInfo();
        // A network that exists but is not connected, such as one still connecting, also yields
        // NETWORK_NONE, so isMobileNetwork is false for it.
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        return info.getType();
    }

    public static boolean isMobileNetwork() {
        return getNetType() == NETWORK_MOBILE;
    }
}
