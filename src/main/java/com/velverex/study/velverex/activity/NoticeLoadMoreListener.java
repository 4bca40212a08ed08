/*
 * Forwards a load-more gesture on the notice list to the activity's view model, and does nothing
 * while the view model is null.
 */
package com.velverex.study.velverex.activity;

import android.support.annotation.NonNull;

import unnamed.LoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

class NoticeLoadMoreListener implements LoadMoreListener {
    final NoticeActivity activity;

    NoticeLoadMoreListener(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (activity.viewModel != null) activity.viewModel.loadMore();
    }
}
