/*
 * Forwards a pull-to-refresh gesture on the notice list to the view model's refresh, and does
 * nothing while the view model is null.
 */
package com.velverex.study.velverex.activity;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RefreshListener;

class NoticeRefreshListener implements RefreshListener {
    final NoticeActivity activity;

    NoticeRefreshListener(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        if (activity.viewModel != null) activity.viewModel.refresh();
    }
}
