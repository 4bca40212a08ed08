/*
 * Toggles the view model's isPlaying flag each time the no-argument action fires, so two calls
 * restore the starting value.
 */
package com.velverex.study.velverex.activity.viewmodel;

import unnamed.ActionNoParam;

class AlivcLiveFlagCallback implements ActionNoParam {
    final AlivcLiveViewModel viewModel;

    AlivcLiveFlagCallback(AlivcLiveViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.isPlaying.set(!viewModel.isPlaying.get());
    }
}
