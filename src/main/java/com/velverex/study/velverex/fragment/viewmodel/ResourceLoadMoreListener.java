/*
 * Load-more handler for the resource list. It clears isRefresh so that ResourcePageObserver
 * appends, then requests the current pageIndex, which the previous successful response advanced.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.support.annotation.NonNull;

import unnamed.LoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

class ResourceLoadMoreListener implements LoadMoreListener {
    final SubLearnResourceViewModel viewModel;
    ResourceLoadMoreListener(SubLearnResourceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageIndex is left alone here; resetting it would re-request page 1.
        viewModel.isRefresh = false;
        viewModel.netRequest();
    }
}
