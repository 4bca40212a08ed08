/*
 * Pull-to-refresh handler for the resource list. It restarts at page 1 with isRefresh set, so
 * ResourcePageObserver clears the existing cards before adding the new page.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RefreshListener;

class ResourceRefreshListener implements RefreshListener {
    final SubLearnResourceViewModel viewModel;
    ResourceRefreshListener(SubLearnResourceViewModel viewModel) {
        this.viewModel = viewModel;
    }
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        viewModel.isRefresh = true;
        viewModel.pageIndex = 1;
        viewModel.netRequest();
    }
}
