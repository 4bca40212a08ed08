/*
 * Stand-in for MVVMHabit (me.goldze.mvvmhabit, not served): SPUtils, the key-value store. It reads
 * and writes the same SharedPreferences file as the served blankj SPUtils.getInstance(), which the
 * rest of the app uses for the same keys.
 */
package me.goldze.mvvmhabit.utils;

public final class SPUtils {

    private static final SPUtils INSTANCE = new SPUtils();

    private SPUtils() {
    }

    public static SPUtils getInstance() {
        return INSTANCE;
    }

    public String getString(String key, String defaultValue) {
        return com.blankj.utilcode.util.SPUtils.getInstance().getString(key, defaultValue);
    }

    public void remove(String key) {
        com.blankj.utilcode.util.SPUtils.getInstance().remove(key);
    }
}
