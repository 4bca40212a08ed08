/*
 * Retry handler for the resource tab's status layout. A click on the error, empty or custom child
 * view restarts at page 1 with isRefresh set, then calls netRequest.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.view.View;

import unnamed.StateChildClickListener;

class ResourceChildClickListener implements StateChildClickListener {
    final SubLearnResourceViewModel viewModel;
    ResourceChildClickListener(SubLearnResourceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onErrorChildClick(View v) {
        // isRefresh must be set before netRequest, because ResourcePageObserver reads it when the
        // response arrives to decide whether to clear items.
        viewModel.isRefresh = true;
        viewModel.pageIndex = 1;
        viewModel.netRequest();
    }

    @Override
    public void onEmptyChildClick(View v) {
        viewModel.isRefresh = true;
        viewModel.pageIndex = 1;
        viewModel.netRequest();
    }

    @Override
    public void onCustomerChildClick(View v) {
        viewModel.isRefresh = true;
        viewModel.pageIndex = 1;
        viewModel.netRequest();
    }
}
