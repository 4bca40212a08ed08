/*
 * Pull-to-refresh handler for SearchListFragmentViewModel. It resets pageIndex to 1 and clears the
 * items before fetching, so the first page replaces the list instead of extending it.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RefreshListener;

class SearchListRefreshListener implements RefreshListener {
    final SearchListFragmentViewModel viewModel;

    SearchListRefreshListener(SearchListFragmentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        viewModel.pageIndex = 1;
        viewModel.items.clear();
        viewModel.netRequest();
    }
}
