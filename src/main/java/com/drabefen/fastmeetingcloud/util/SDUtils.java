/*
 * Chooses storage directories. getCacheDir prefers the app's external cache while external storage
 * is mounted and falls back to the internal cache, creating the directory when it is absent.
 * getLogPath puts a "log" folder under that cache. Both return absolute paths ending with the
 * separator, so callers can append file names directly.
 */
package com.drabefen.fastmeetingcloud.util;

import android.content.Context;
import android.os.Environment;

import com.drabefen.manager.application.BaseApplication;

import java.io.File;

/**
 * 存储路径
 */
public class SDUtils {

    public static boolean isExistSD() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 缓存目录（以分隔符结尾）
     */
    public static String getCacheDir() {
        Context context = BaseApplication.getContext();
        File dir = null;
        if (isExistSD()) {
            dir = context.getExternalCacheDir();
        }
        // getExternalCacheDir can return null even while storage is mounted, so the internal cache
        // covers that case too.
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * 日志目录（以分隔符结尾）
     */
    public static String getLogPath() {
        File dir = new File(getCacheDir(), "log");
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
