/*
 * Stand-in for MVVMHabit (me.goldze.mvvmhabit, not served): LineManagers under the short name the
 * callers use.
 */
package me.goldze.mvvmhabit.binding.viewadapter.recyclerview;

public final class e extends LineManagers {
    private e() {
    }
}
