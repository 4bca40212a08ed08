/*
 * Stand-in for MVVMHabit (me.goldze.mvvmhabit, not served): ToastUtils under the short name the
 * callers use.
 */
package me.goldze.mvvmhabit.utils;

public final class M extends ToastUtils {
    private M() {
    }
}
