/*
 * Command body for the settings screen that opens the security screen through SettingViewModel,
 * with no extras.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.activity.SecurityActivity;

import unnamed.ActionNoParam;

class OpenSecurityAction implements ActionNoParam {
    final SettingViewModel settingViewModel;
    OpenSecurityAction(SettingViewModel settingViewModel) {
        this.settingViewModel = settingViewModel;
    }

    @Override
    public void call() {
        settingViewModel.startActivity(SecurityActivity.class);
    }
}
