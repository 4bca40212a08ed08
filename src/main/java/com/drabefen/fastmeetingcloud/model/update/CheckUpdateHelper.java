/*
 * Held only in a static field, so the flag starts false in each new process.
 */
package com.drabefen.fastmeetingcloud.model.update;

/**
 * 记录是否有新版本（关于页面的红点）
 */
public class CheckUpdateHelper {
    private static boolean updatable = false;

    public static void setUpdatable(boolean isUpdatable) {
        updatable = isUpdatable;
    }

    public static boolean isUpdatable() {
        return updatable;
    }
}
