/*
 * Retries the first practice list when a child of its status layout is tapped, whether the layout
 * shows its custom, empty or error view.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.view.View;

import unnamed.StateChildClickListener;

class PracticeStatusClickListener implements StateChildClickListener {

    final SubLearnPracticeViewModel viewModel;

    PracticeStatusClickListener(SubLearnPracticeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onCustomerChildClick(View view) {
        // Every state takes the same two steps: setRefresh1(true), then a request for page 0 with
        // second argument 0.
        viewModel.setRefresh1(true);
        viewModel.netRequest(0, 0);
    }

    @Override
    public void onEmptyChildClick(View view) {
        viewModel.setRefresh1(true);
        viewModel.netRequest(0, 0);
    }

    @Override
    public void onErrorChildClick(View view) {
        viewModel.setRefresh1(true);
        viewModel.netRequest(0, 0);
    }
}
