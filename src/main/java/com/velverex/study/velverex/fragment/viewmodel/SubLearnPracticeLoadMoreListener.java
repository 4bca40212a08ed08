/*
 * Fetches the next page of the first practice list when the user pulls up, using pageIndex1 with
 * second argument 0.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.support.annotation.NonNull;

import unnamed.LoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

class SubLearnPracticeLoadMoreListener implements LoadMoreListener {

    final SubLearnPracticeViewModel viewModel;

    SubLearnPracticeLoadMoreListener(SubLearnPracticeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Set to false here, while SubLearnPracticeRefreshListener sets it to true.
        viewModel.reloadFlag1 = false;
        viewModel.netRequest(viewModel.pageIndex1, 0);
    }
}
