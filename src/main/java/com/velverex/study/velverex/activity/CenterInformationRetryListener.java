/*
 * Retries the information screen's network load from the state layout's child clicks. Error, empty
 * and custom children all call netRequest on CenterInformationActivity's view model, which is cast
 * to CenterInformationViewModel.
 */
package com.velverex.study.velverex.activity;

import android.view.View;

import com.velverex.study.velverex.activity.viewmodel.CenterInformationViewModel;

import unnamed.StateChildClickListener;

class CenterInformationRetryListener implements StateChildClickListener {
    final CenterInformationActivity activity;

    CenterInformationRetryListener(CenterInformationActivity activity) {
        this.activity = activity;
    }

    /**
     * The cast requires the activity's viewModel to be a CenterInformationViewModel; any other
     * type would throw ClassCastException here.
     */
    @Override
    public void onErrorChildClick(View v) {
        ((CenterInformationViewModel) activity.viewModel).netRequest();
    }

    @Override
    public void onEmptyChildClick(View v) {
        ((CenterInformationViewModel) activity.viewModel).netRequest();
    }

    @Override
    public void onCustomerChildClick(View v) {
        ((CenterInformationViewModel) activity.viewModel).netRequest();
    }
}
