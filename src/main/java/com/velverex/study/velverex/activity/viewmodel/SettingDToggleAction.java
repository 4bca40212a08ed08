package com.velverex.study.velverex.activity.viewmodel;

import unnamed.ActionNoParam;

/**
 * Flips messageSwitch. Nothing is stored or sent here.
 */
class SettingDToggleAction implements ActionNoParam {
    final SettingViewModel settingViewModel;
    SettingDToggleAction(SettingViewModel settingViewModel) {
        this.settingViewModel = settingViewModel;
    }

    @Override
    public void call() {
        settingViewModel.messageSwitch.set(!settingViewModel.messageSwitch.get());
    }
}
