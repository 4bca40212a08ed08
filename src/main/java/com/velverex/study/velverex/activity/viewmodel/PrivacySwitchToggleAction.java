/*
 * Action for the settings screen's privacy switch. Each call inverts the current value.
 */
package com.velverex.study.velverex.activity.viewmodel;

import unnamed.ActionNoParam;

/**
 * Flips privacySwitch. Nothing is stored or sent here.
 */
class PrivacySwitchToggleAction implements ActionNoParam {
    final SettingViewModel settingViewModel;
    PrivacySwitchToggleAction(SettingViewModel settingViewModel) {
        this.settingViewModel = settingViewModel;
    }

    @Override
    public void call() {
        // Reads and then writes the value, so two calls restore the original state.
        settingViewModel.privacySwitch.set(!settingViewModel.privacySwitch.get());
    }
}
