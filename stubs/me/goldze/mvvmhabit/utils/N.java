/*
 * Stand-in for MVVMHabit (me.goldze.mvvmhabit, not served): the library's context holder, under
 * the short name the callers use. init(Context) keeps the application context for the other
 * utilities.
 */
package me.goldze.mvvmhabit.utils;

import android.content.Context;

public final class N {

    private static Context context;

    private N() {
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("me.goldze.mvvmhabit.utils.N.init(Context) was not called");
        }
        return context;
    }
}
