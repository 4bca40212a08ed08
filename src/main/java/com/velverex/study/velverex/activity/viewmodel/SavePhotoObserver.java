/*
 * Completes a photo save. On a success code it puts the captured url on the shared current user
 * and persists the whole user as Gson JSON in SharedPreferences under AppConfig.userKey.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.utils.DefaultObserver;

class SavePhotoObserver extends DefaultObserver<BasicResponse> {
    final SettingViewModel viewModel;
    final String photoUrl;

    SavePhotoObserver(SettingViewModel settingViewModel, String photoUrl) {
        super();
        this.viewModel = settingViewModel;
        this.photoUrl = photoUrl;
    }

    @Override // com.velverex.study.velverex.utils.DefaultObserver
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override // com.velverex.study.velverex.utils.DefaultObserver
    public void onSuccess(BasicResponse basicResponse) {
        if (basicResponse.getCode().equals(AppConfig.CODE_SUCCESS)) {
            AppConfig.currentUser.setPhoto(this.photoUrl);
            // The user is serialised after setPhoto, so the stored copy includes the new url.
            SPUtils.getInstance().put(AppConfig.userKey, new Gson().toJson(AppConfig.currentUser));
        }
    }
}
