/*
 * Stand-in for MVVMHabit (me.goldze.mvvmhabit, not served): the library's unit converter, under the
 * short name the callers use.
 */
package me.goldze.mvvmhabit.utils;

public final class b {

    private b() {
    }

    /** Pixels to scale-independent pixels, rounded. */
    public static int px2sp(float pxValue) {
        float fontScale = N.getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }
}
