/*
 * The pull-up handler for MyListFragment. It marks the next request as a load-more by setting the
 * refresh flag to false, then asks the view model to fetch; setRefresh runs first so that the
 * request sees this mode.
 */
package com.velverex.study.velverex.fragment;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class LoadMoreListener implements OnLoadMoreListener {
    final MyListFragment fragment;

    LoadMoreListener(MyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        fragment.viewModel.setRefresh(false);
        fragment.viewModel.netRequest();
    }
}
