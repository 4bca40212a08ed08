/*
 * Load-more callback for the special list. It clears hasMore, which the page observer reads as
 * append mode. It then advances pageIndex by one and requests that page.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.support.annotation.NonNull;

import unnamed.LoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

class SpecialListLoadMoreListener implements LoadMoreListener {
    final SpecialListViewModel viewModel;

    SpecialListLoadMoreListener(SpecialListViewModel specialListViewModel) {
        this.viewModel = specialListViewModel;
    }

    @Override // unnamed.LoadMoreListener
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        this.viewModel.hasMore = false;
        this.viewModel.pageIndex++;
        this.viewModel.netRequest();
    }
}
