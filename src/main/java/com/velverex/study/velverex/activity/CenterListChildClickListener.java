/*
 * Retry handler for the center list screen's state views: a tap on the custom, empty or error view
 * starts the same parameterless reload through the activity's view model.
 */
package com.velverex.study.velverex.activity;

import android.view.View;

import com.velverex.study.velverex.activity.viewmodel.CenterListViewModel;

import unnamed.StateChildClickListener;

class CenterListChildClickListener implements StateChildClickListener {
    final CenterListActivity activity;

    CenterListChildClickListener(CenterListActivity activity) {
        this.activity = activity;
    }

    /**
     * Each callback casts viewModel to CenterListViewModel, so the activity must be built with
     * that view model type.
     */
    @Override
    public void onCustomerChildClick(View view) {
        ((CenterListViewModel) activity.viewModel).netRequest();
    }

    @Override
    public void onEmptyChildClick(View view) {
        ((CenterListViewModel) activity.viewModel).netRequest();
    }

    @Override
    public void onErrorChildClick(View view) {
        ((CenterListViewModel) activity.viewModel).netRequest();
    }

}
