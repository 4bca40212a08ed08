/*
 * Flips the live view model's observable isLoading flag on each call, so two calls restore the
 * original value. Bound views are notified through ObservableBoolean.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.databinding.ObservableBoolean;

import unnamed.ActionNoParam;

class ToggleLiveAction implements ActionNoParam {
    final LiveBroadCastViewModel viewModel;

    ToggleLiveAction(LiveBroadCastViewModel liveBroadCastViewModel) {
        this.viewModel = liveBroadCastViewModel;
    }

    @Override // unnamed.ActionNoParam
    public void call() {
        ObservableBoolean isLoading = this.viewModel.isLoading;
        isLoading.set(!isLoading.get());
    }
}
