/*
 * Retries the second practice list when the user taps a child of its status layout in the custom,
 * empty or error state.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.view.View;

import unnamed.StateChildClickListener;

class PracticeSecondStatusClickListener implements StateChildClickListener {

    final SubLearnPracticeViewModel viewModel;

    PracticeSecondStatusClickListener(SubLearnPracticeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onCustomerChildClick(View view) {
        // All three states do the same thing: set the second refresh flag through setRefresh2,
        // then request page 0 with second argument 1.
        viewModel.setRefresh2(true);
        viewModel.netRequest(0, 1);
    }

    @Override
    public void onEmptyChildClick(View view) {
        viewModel.setRefresh2(true);
        viewModel.netRequest(0, 1);
    }

    @Override
    public void onErrorChildClick(View view) {
        viewModel.setRefresh2(true);
        viewModel.netRequest(0, 1);
    }
}
