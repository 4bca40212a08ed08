/*
 * Stand-in for MVVMHabit (me.goldze.mvvmhabit, not served): ConvertUtils, the library's unit
 * converter.
 */
package me.goldze.mvvmhabit.utils;

public final class ConvertUtils {

    private ConvertUtils() {
    }

    /** Pixels to scale-independent pixels, rounded. */
    public static int px2sp(float pxValue) {
        float fontScale = Utils.getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }
}
