/*
 * Stand-in for MVVMHabit (me.goldze.mvvmhabit, not served): RxUtils under the short name the
 * callers use.
 */
package me.goldze.mvvmhabit.utils;

public final class y extends RxUtils {
    private y() {
    }
}
