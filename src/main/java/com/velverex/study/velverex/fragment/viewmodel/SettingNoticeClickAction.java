/*
 * Opens NoticeActivity for a signed-in user, otherwise flips the login prompt.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.activity.NoticeActivity;

import unnamed.ActionNoParam;

class SettingNoticeClickAction implements ActionNoParam {
    final HomeMyViewModel viewModel;

    SettingNoticeClickAction(HomeMyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        // Inverting loginPrompt makes each signed-out tap a change the view can observe.
        if (AppConfig.currentUser == null || AppConfig.currentUser.getUserName() == null) {
            viewModel.loginPrompt.set(!viewModel.loginPrompt.get());
            return;
        }
        viewModel.startActivity(NoticeActivity.class);
    }

}
