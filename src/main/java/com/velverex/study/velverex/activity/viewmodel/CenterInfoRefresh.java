/*
 * Refresh listener that sets firstPage and resets page to 1 before netRequest, so the response
 * handler clears the list and flips refreshFinished instead of loadMoreFinished.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RefreshListener;

class CenterInfoRefresh implements RefreshListener {

    private final CenterInformationViewModel viewModel;

    CenterInfoRefresh(CenterInformationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        viewModel.firstPage = true;
        viewModel.page = 1;
        viewModel.netRequest();
    }
}
