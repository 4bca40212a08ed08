/*
 * Stand-in for MVVMHabit (me.goldze.mvvmhabit, not served): Utils, the library's context holder.
 * init(Context) keeps the application context for the other utilities.
 */
package me.goldze.mvvmhabit.utils;

import android.content.Context;

public final class Utils {

    private static Context context;

    private Utils() {
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("me.goldze.mvvmhabit.utils.Utils.init(Context) was not called");
        }
        return context;
    }
}
