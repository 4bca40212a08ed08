/*
 * Opens SettingActivity for a signed-in user, otherwise flips the login prompt.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.activity.SettingActivity;

import unnamed.ActionNoParam;

class SettingClickAction implements ActionNoParam {
    final HomeMyViewModel viewModel;

    SettingClickAction(HomeMyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        // A null user or a null user name both count as signed out.
        if (AppConfig.currentUser == null || AppConfig.currentUser.getUserName() == null) {
            viewModel.loginPrompt.set(!viewModel.loginPrompt.get());
            return;
        }
        viewModel.startActivity(SettingActivity.class);
    }

}
