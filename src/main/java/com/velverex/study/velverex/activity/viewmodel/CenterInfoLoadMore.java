/*
 * Load-more listener that clears firstPage before netRequest, so the response handler appends rows
 * and flips loadMoreFinished; page keeps the value the handler last stored.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.support.annotation.NonNull;

import unnamed.LoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

class CenterInfoLoadMore implements LoadMoreListener {

    private final CenterInformationViewModel viewModel;

    CenterInfoLoadMore(CenterInformationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        viewModel.firstPage = false;
        viewModel.netRequest();
    }
}
