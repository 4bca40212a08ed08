package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.utils.DefaultObserver;

/**
 * Runs editPhone with the phone captured at construction, only when the previous call returns
 * AppConfig.CODE_SUCCESS. Errors and other codes stop the chain here.
 */
class EditPhoneObserver extends DefaultObserver<BasicResponse> {
    final ChangePhoneByPasswordViewModel viewModel;
    final String phone;

    EditPhoneObserver(ChangePhoneByPasswordViewModel changePhoneByPasswordViewModel, String phone) {
        super();
        this.viewModel = changePhoneByPasswordViewModel;
        this.phone = phone;
    }

    @Override // com.velverex.study.velverex.utils.DefaultObserver
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override // com.velverex.study.velverex.utils.DefaultObserver
    public void onSuccess(BasicResponse basicResponse) {
        if (basicResponse.getCode().equals(AppConfig.CODE_SUCCESS)) {
            this.viewModel.editPhone(this.phone);
        }
    }
}
