/*
 * Retry handler for the status layout of the special list. Clicks on the custom, empty and error
 * states all act like a pull refresh. Each one sets hasMore so the result replaces the list,
 * resets pageIndex to 1 and calls netRequest.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.view.View;

import unnamed.StateChildClickListener;

class SpecialListRetryListener implements StateChildClickListener {
    final SpecialListViewModel viewModel;

    SpecialListRetryListener(SpecialListViewModel specialListViewModel) {
        this.viewModel = specialListViewModel;
    }

    @Override // unnamed.StateChildClickListener
    public void onCustomerChildClick(View view) {
        this.viewModel.hasMore = true;
        this.viewModel.pageIndex = 1;
        this.viewModel.netRequest();
    }

    @Override // unnamed.StateChildClickListener
    public void onEmptyChildClick(View view) {
        this.viewModel.hasMore = true;
        this.viewModel.pageIndex = 1;
        this.viewModel.netRequest();
    }

    @Override // unnamed.StateChildClickListener
    public void onErrorChildClick(View view) {
        this.viewModel.hasMore = true;
        this.viewModel.pageIndex = 1;
        this.viewModel.netRequest();
    }
}
