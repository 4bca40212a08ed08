/*
 * Load-more handler for SearchListFragmentViewModel. It adds one to pageIndex and fetches that
 * page, so after page 3 the next request asks for page 4.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.support.annotation.NonNull;

import unnamed.LoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

class SearchListLoadMoreListener implements LoadMoreListener {
    final SearchListFragmentViewModel viewModel;

    SearchListLoadMoreListener(SearchListFragmentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        viewModel.pageIndex++;
        viewModel.netRequest();
    }
}
