/*
 * Stand-in for MVVMHabit (me.goldze.mvvmhabit, not served): the RecyclerView binding adapter that
 * adds the decoration made by a LineManagers factory.
 */
package me.goldze.mvvmhabit.binding.viewadapter.recyclerview;

import android.support.v7.widget.RecyclerView;

public class ViewAdapter {

    protected ViewAdapter() {
    }

    public static void setLineManager(RecyclerView recyclerView, LineManagers.LineManagerFactory lineManagerFactory) {
        recyclerView.addItemDecoration(lineManagerFactory.create(recyclerView));
    }
}
