/*
 * Stand-in for MVVMHabit (me.goldze.mvvmhabit, not served): the RecyclerView binding adapter
 * (ViewAdapter) under the short name the callers use.
 */
package me.goldze.mvvmhabit.binding.viewadapter.recyclerview;

public final class h extends ViewAdapter {
    private h() {
    }
}
