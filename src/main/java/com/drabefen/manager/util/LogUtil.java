/*
 * Wraps android.util.Log so debug and info output can be switched off through setDebug, while
 * errors always log; a null message is written as the text null.
 */
package com.drabefen.manager.util;

import android.util.Log;

/**
 * manager 层日志
 */
public class LogUtil {
    private static boolean debug = true;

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
}
