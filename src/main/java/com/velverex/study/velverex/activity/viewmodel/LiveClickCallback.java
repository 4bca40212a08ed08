/*
 * Forwards each call of this no-argument action straight to LiveBroadCastViewModel.clickBtn,
 * adding no logic of its own.
 */
package com.velverex.study.velverex.activity.viewmodel;

import unnamed.ActionNoParam;

class LiveClickCallback implements ActionNoParam {
    final LiveBroadCastViewModel viewModel;

    LiveClickCallback(LiveBroadCastViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.clickBtn();
    }
}
