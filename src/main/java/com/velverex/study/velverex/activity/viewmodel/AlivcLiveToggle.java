/*
 * Action that flips the view model's isFullScreen flag on each call, so repeated calls alternate
 * its value.
 */
package com.velverex.study.velverex.activity.viewmodel;

import unnamed.ActionNoParam;

class AlivcLiveToggle implements ActionNoParam {
    private final AlivcLiveViewModel viewModel;

    AlivcLiveToggle(AlivcLiveViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.isFullScreen.set(!viewModel.isFullScreen.get());
    }
}
