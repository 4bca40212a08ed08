/*
 * Restarts the first practice list at page 1 when the user pulls down.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RefreshListener;

class SubLearnPracticeRefreshListener implements RefreshListener {

    final SubLearnPracticeViewModel viewModel;

    SubLearnPracticeRefreshListener(SubLearnPracticeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        viewModel.reloadFlag1 = true;
        // The counter and the request both use page 1, and setting reloadFlag1 to true is the
        // opposite of the load-more listener. Second argument 0 matches the other first-list
        // listeners.
        viewModel.pageIndex1 = 1;
        viewModel.netRequest(1, 0);
    }
}
