/*
 * Flips the view model's isLiveStarted flag on each call, so the value alternates and two calls
 * leave it where it began.
 */
package com.velverex.study.velverex.activity.viewmodel;

import unnamed.ActionNoParam;

class AlivcLiveVisibilityCallback implements ActionNoParam {
    final AlivcLiveViewModel viewModel;

    AlivcLiveVisibilityCallback(AlivcLiveViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.isLiveStarted.set(!viewModel.isLiveStarted.get());
    }
}
