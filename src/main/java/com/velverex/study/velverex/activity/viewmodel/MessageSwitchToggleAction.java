/*
 * Action for the settings screen's message switch. Each call inverts the current value.
 */
package com.velverex.study.velverex.activity.viewmodel;

import unnamed.ActionNoParam;

/**
 * Flips messageSwitch. Nothing is stored or sent here.
 */
class MessageSwitchToggleAction implements ActionNoParam {
    final SettingViewModel settingViewModel;
    MessageSwitchToggleAction(SettingViewModel settingViewModel) {
        this.settingViewModel = settingViewModel;
    }

    @Override
    public void call() {
        // Reads and then writes the value, so two calls restore the original state.
        settingViewModel.messageSwitch.set(!settingViewModel.messageSwitch.get());
    }
}
