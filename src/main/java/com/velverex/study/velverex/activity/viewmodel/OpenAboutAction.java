/*
 * Command body for the settings screen that opens the about screen through SettingViewModel, with
 * no extras.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.activity.AboutActivity;

import unnamed.ActionNoParam;

class OpenAboutAction implements ActionNoParam {
    final SettingViewModel settingViewModel;
    OpenAboutAction(SettingViewModel settingViewModel) {
        this.settingViewModel = settingViewModel;
    }

    @Override
    public void call() {
        settingViewModel.startActivity(AboutActivity.class);
    }
}
