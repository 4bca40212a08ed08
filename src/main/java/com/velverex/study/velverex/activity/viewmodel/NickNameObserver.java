/*
 * Handles the response to a nickname change. Only on a success code is the captured nickname
 * written to the shared current user.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.utils.DefaultObserver;

class NickNameObserver extends DefaultObserver<BasicResponse> {
    final SettingViewModel viewModel;
    final String nickName;

    NickNameObserver(SettingViewModel settingViewModel, String nickName) {
        super();
        this.viewModel = settingViewModel;
        this.nickName = nickName;
    }

    @Override // com.velverex.study.velverex.utils.DefaultObserver
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override // com.velverex.study.velverex.utils.DefaultObserver
    public void onSuccess(BasicResponse basicResponse) {
        if (basicResponse.getCode().equals(AppConfig.CODE_SUCCESS)) {
            // Only the in-memory user is updated here. Unlike the photo save, nothing is written
            // to SharedPreferences.
            AppConfig.currentUser.setNick(this.nickName);
        }
    }
}
