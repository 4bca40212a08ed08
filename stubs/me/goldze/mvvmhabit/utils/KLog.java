/*
 * Stand-in for MVVMHabit (me.goldze.mvvmhabit, not served): KLog, the library's logger.
 * init(boolean) switches its debug output on or off.
 */
package me.goldze.mvvmhabit.utils;

public final class KLog {

    private static boolean debug;

    private KLog() {
    }

    public static void init(boolean isShowLog) {
        debug = isShowLog;
    }

    public static boolean isDebug() {
        return debug;
    }
}
