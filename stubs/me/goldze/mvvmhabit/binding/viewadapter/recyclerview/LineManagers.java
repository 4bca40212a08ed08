/*
 * Stand-in for MVVMHabit (me.goldze.mvvmhabit, not served): LineManagers, factories of divider
 * decorations for a RecyclerView, built on the served recyclerview DividerItemDecoration.
 */
package me.goldze.mvvmhabit.binding.viewadapter.recyclerview;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;

public class LineManagers {

    protected LineManagers() {
    }

    public interface LineManagerFactory {
        RecyclerView.ItemDecoration create(RecyclerView recyclerView);
    }

    /** Horizontal divider lines between the rows of a vertical list. */
    public static LineManagerFactory horizontal() {
        return new LineManagerFactory() {
            @Override
            public RecyclerView.ItemDecoration create(RecyclerView recyclerView) {
                return new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
            }
        };
    }
}
