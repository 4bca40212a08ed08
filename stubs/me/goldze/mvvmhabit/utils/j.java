/*
 * Stand-in for MVVMHabit (me.goldze.mvvmhabit, not served): the library's logger, under the short
 * name the callers use. init(boolean) switches its debug output on or off.
 */
package me.goldze.mvvmhabit.utils;

public final class j {

    private static boolean debug;

    private j() {
    }

    public static void init(boolean isShowLog) {
        debug = isShowLog;
    }

    public static boolean isDebug() {
        return debug;
    }
}
