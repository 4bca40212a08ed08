/*
 * Flips the isExist flag on the live broadcast view model, or shows the login popup instead when
 * no user is logged in.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;

import unnamed.ActionNoParam;

class ToggleFlagAction implements ActionNoParam{
    final LiveBroadCastViewModel viewModel;

    ToggleFlagAction(LiveBroadCastViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        if (AppConfig.currentUser == null){
            viewModel.showLoginPop();
            return;
        }
        viewModel.isExist.set(!viewModel.isExist.get());
    }
}
