/*
 * Reloads the second practice list from page 1 when the user pulls down.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RefreshListener;

class PracticeSecondRefreshListener implements RefreshListener {

    final SubLearnPracticeViewModel viewModel;

    PracticeSecondRefreshListener(SubLearnPracticeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        viewModel.reloadFlag2 = true;
        // Reset before the request, so the page counter and the requested page both start at 1.
        // Setting reloadFlag2 to true is the opposite of what the load-more listener sets.
        viewModel.pageIndex2 = 1;
        viewModel.netRequest(1, 1);
    }
}
