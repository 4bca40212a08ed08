/*
 * Loads the next page of the second practice list when the user pulls up.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.support.annotation.NonNull;

import unnamed.LoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

class PracticeSecondLoadMoreListener implements LoadMoreListener {

    final SubLearnPracticeViewModel viewModel;

    PracticeSecondLoadMoreListener(SubLearnPracticeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Set to false here and to true on refresh. The second argument, 1, is the one every
        // listener that uses pageIndex2 passes.
        viewModel.reloadFlag2 = false;
        viewModel.netRequest(viewModel.pageIndex2, 1);
    }
}
