/*
 * Retry handler for the notice screen's state views: a tap on the custom, empty or error view asks
 * NoticeViewModel to refresh.
 */
package com.velverex.study.velverex.activity;

import android.view.View;

import com.velverex.study.velverex.activity.viewmodel.NoticeViewModel;

import unnamed.StateChildClickListener;

class NoticeChildClickListener implements StateChildClickListener {
    final NoticeActivity activity;

    NoticeChildClickListener(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCustomerChildClick(View view) {
        // The null check skips the refresh while no view model exists. Each callback repeats the
        // same guard.
        if (activity.viewModel != null) ((NoticeViewModel) (activity.viewModel)).refresh();
    }

    @Override
    public void onEmptyChildClick(View view) {
        if (activity.viewModel != null) ((NoticeViewModel) (activity.viewModel)).refresh();
    }

    @Override
    public void onErrorChildClick(View view) {
        if (activity.viewModel != null) ((NoticeViewModel) (activity.viewModel)).refresh();
    }
}
