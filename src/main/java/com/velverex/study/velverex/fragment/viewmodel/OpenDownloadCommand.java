/*
 * Opens DownLoadActivity, but only when a user with a user name is logged in. Otherwise it flips
 * HomeMyViewModel.loginPrompt and returns without starting anything, so listeners on that field
 * see a change.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.activity.DownLoadActivity;

import unnamed.ActionNoParam;

class OpenDownloadCommand implements ActionNoParam {

    final HomeMyViewModel viewModel;

    OpenDownloadCommand(HomeMyViewModel viewModel){
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        if (AppConfig.currentUser == null || AppConfig.currentUser.getUserName() == null) {
            viewModel.loginPrompt.set(!viewModel.loginPrompt.get());
            return;
        }
        viewModel.startActivity(DownLoadActivity.class);
    }
}
