/*
 * Scrolls the organization recycler view to the position posted through a LiveData and pins that
 * item to the top.
 */
package com.velverex.study.velverex.activity;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

//监听滚动条移动到第几项
class OrganizationScrollCallback implements Observer<Integer> {
    final OrganizationActivity activity;

    OrganizationScrollCallback(OrganizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable Integer integer) {
        // A value of -1 means no scroll; the offset call requires the layout manager to be a
        // LinearLayoutManager.
        if (integer != -1) {
            activity.binding.recyclerView.scrollToPosition(integer);
            ((LinearLayoutManager) activity.binding.recyclerView.getLayoutManager()).scrollToPositionWithOffset(integer, 0);
        }
    }
}
