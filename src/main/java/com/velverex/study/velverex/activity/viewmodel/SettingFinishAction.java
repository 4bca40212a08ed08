package com.velverex.study.velverex.activity.viewmodel;

import unnamed.ActionNoParam;

/**
 * Command action that only calls finish on settingViewModel.
 */
class SettingFinishAction implements ActionNoParam {
    final SettingViewModel settingViewModel;
    SettingFinishAction(SettingViewModel settingViewModel) {
        this.settingViewModel = settingViewModel;
    }

    @Override
    public void call() {
        settingViewModel.finish();
    }
}
