/*
 * Stores local settings in the private SharedPreferences file named by NAME. Each setting has a
 * key constant and getter and setter methods that go through sp(). Getters supply defaults when a
 * key is absent: receive-video 2, both first-show flags true, the user fields empty and the crash
 * time -1. Writes use apply, so later reads see them at once while the disk write happens
 * afterwards.
 */
package com.drabefen.fastmeetingcloud.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地设置（SharedPreferences）
 */
public class XmlUtil {
    private static final String NAME = "hst_setting";

    /** 接收视频：0 从不，1 仅 WIFI，2 WIFI 和移动网络 */
    private static final String RECEIVE_VIDEO = "receive_video";
    private static final String FIRST_SHOW_JOIN_POPUP = "first_show_join_popup";
    private static final String FIRST_SHOW_TRYOUT_DIALOG = "first_show_tryout_dialog";
    private static final String USER_NAME = "user_name";
    private static final String USER_ID = "user_id";
    private static final String USER_LEVEL = "user_level";
    private static final String CRASH_TIME = "crash_time";

    /**
     * Fetched on every call; Android keeps one instance per file name in a process, so repeated
     * lookups share the same data.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static int getReceiveVideo(Context context) {
        // The default 2 means video is received on both WIFI and mobile networks until the user
        // picks another value.
        return sp(context).getInt(RECEIVE_VIDEO, 2);
    }

    public static void setReceiveVideo(Context context, int value) {
        sp(context).edit().putInt(RECEIVE_VIDEO, value).apply();
    }

    public static boolean isFirstShowJoinPopup(Context context) {
        // Unlike isFirstShowTryoutDialog, reading this flag does not clear it; callers turn it off
        // with setFirstShowJoinPopup(false).
        return sp(context).getBoolean(FIRST_SHOW_JOIN_POPUP, true);
    }

    public static void setFirstShowJoinPopup(Context context, boolean first) {
        sp(context).edit().putBoolean(FIRST_SHOW_JOIN_POPUP, first).apply();
    }

    /**
     * 第一次调用返回 true，之后返回 false
     */
    public static boolean isFirstShowTryoutDialog(Context context) {
        boolean first = sp(context).getBoolean(FIRST_SHOW_TRYOUT_DIALOG, true);
        if (first) {
            // The flag is cleared before returning true, so it is already false for the next call
            // even though the disk write happens later.
            sp(context).edit().putBoolean(FIRST_SHOW_TRYOUT_DIALOG, false).apply();
        }
        return first;
    }

    public static void saveUserName(Context context, String value) {
        // Name, id and level are all stored as strings, so getUserLevel returns text, not a
        // number.
        sp(context).edit().putString(USER_NAME, value).apply();
    }

    public static void saveUserId(Context context, String value) {
        sp(context).edit().putString(USER_ID, value).apply();
    }

    public static void saveUserLevel(Context context, String value) {
        sp(context).edit().putString(USER_LEVEL, value).apply();
    }

    public static String getUsername(Context context) {
        return sp(context).getString(USER_NAME, "");
    }

    public static String getUserId(Context context) {
        return sp(context).getString(USER_ID, "");
    }

    public static String getUserLevel(Context context) {
        return sp(context).getString(USER_LEVEL, "");
    }

    public static long getCrashTime(Context context) {
        // -1 stands for "no crash time stored yet".
        return sp(context).getLong(CRASH_TIME, -1);
    }

    public static void setCrashTime(Context context, long time) {
        sp(context).edit().putLong(CRASH_TIME, time).apply();
    }
}
