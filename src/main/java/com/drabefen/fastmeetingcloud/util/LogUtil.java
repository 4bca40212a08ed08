/*
 * Wraps android.util.Log so that debug and info messages appear only after setDebug(true), while
 * the three error overloads always log. String.valueOf turns a null message into the text "null"
 * before it reaches Log.
 */
package com.drabefen.fastmeetingcloud.util;

import android.util.Log;

/**
 * 日志输出，setDebug(false) 时只输出错误
 */
public class LogUtil {
    /**
     * Starts false and is shared by every caller, so d and i stay silent until setDebug(true) is
     * called once.
     */
    private static boolean debug = false;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void d(String tag, String msg) {
        if (debug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (debug) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, Throwable tr) {
        Log.e(tag, "", tr);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }
}
