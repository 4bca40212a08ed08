/*
 * Reacts to the server's password check in the change-phone-by-password flow. A success response
 * switches showPassword on in the view model, and nothing here switches it back off.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.utils.DefaultObserver;

/**
 * Handles the password check for a phone change. Only a response whose code equals
 * AppConfig.CODE_SUCCESS sets showPassword.
 */
class PhonePasswordVerifyObserver extends DefaultObserver<BasicResponse> {
    /**
     * The view model whose observable flag is updated. The observer keeps no other state.
     */
    final ChangePhoneByPasswordViewModel viewModel;

    PhonePasswordVerifyObserver(ChangePhoneByPasswordViewModel changePhoneByPasswordViewModel) {
        super();
        this.viewModel = changePhoneByPasswordViewModel;
    }

    @Override // com.velverex.study.velverex.utils.DefaultObserver
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override // com.velverex.study.velverex.utils.DefaultObserver
    public void onSuccess(BasicResponse basicResponse) {
        if (basicResponse.getCode().equals(AppConfig.CODE_SUCCESS)) {
            this.viewModel.showPassword.set(true);
        }
    }
}
