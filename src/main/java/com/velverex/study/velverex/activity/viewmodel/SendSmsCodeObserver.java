package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.utils.DefaultObserver;

/**
 * Sends the SMS to the stored phone only after the preceding request returns AppConfig.CODE_SUCCESS.
 * On any other code or an error, no message is sent.
 */
class SendSmsCodeObserver extends DefaultObserver<BasicResponse> {
    final ChangePhoneByPasswordViewModel viewModel;
    final String phone;

    SendSmsCodeObserver(ChangePhoneByPasswordViewModel changePhoneByPasswordViewModel, String phone) {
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
            this.viewModel.sendMsg(this.phone);
        }
    }
}
