/*
 * Resolves a colour resource id to its ARGB int through the application context from
 * BaseApplication.
 */
package com.drabefen.fastmeetingcloud.util;

import android.support.v4.content.ContextCompat;

import com.drabefen.manager.application.BaseApplication;

/**
 * 资源读取
 */
public class ResUtils {
    public static int getColor(int resId) {
        return ContextCompat.getColor(BaseApplication.getContext(), resId);
    }
}
