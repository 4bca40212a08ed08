/*
 * Handles an avatar upload response. On success it shows a toast and passes the returned url to
 * saveHead, which continues the save. Otherwise it dismisses the progress indicator so the screen
 * is not left waiting.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.google.gson.internal.LinkedTreeMap;
import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.utils.DefaultObserver;

import me.goldze.mvvmhabit.utils.ToastUtils;

class HeadUploadObserver extends DefaultObserver<BasicResponse> {
    final SettingViewModel viewModel;

    HeadUploadObserver(SettingViewModel settingViewModel) {
        this.viewModel = settingViewModel;
    }

    @Override // com.velverex.study.velverex.utils.DefaultObserver
    public void onError(Throwable e) {
        super.onError(e);
        this.viewModel.dismissProgress();
    }

    @Override // com.velverex.study.velverex.utils.DefaultObserver
    public void onSuccess(BasicResponse basicResponse) {
        if (!basicResponse.getCode().equals(AppConfig.CODE_SUCCESS)) {
            this.viewModel.dismissProgress();
            return;
        }
        ToastUtils.showShort("头像上传成功");
        // The payload is read as a Gson LinkedTreeMap keyed by "url". When that key is missing,
        // progress is dismissed here because no save follows.
        if (((LinkedTreeMap) basicResponse.getObj()).get("url") != null) {
            this.viewModel.saveHead((String) ((LinkedTreeMap) basicResponse.getObj()).get("url"));
        } else {
            this.viewModel.dismissProgress();
        }
    }
}
