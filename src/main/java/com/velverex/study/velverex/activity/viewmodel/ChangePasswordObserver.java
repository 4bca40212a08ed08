/*
 * Handles the reply to a password-change request for ChangePasswordViewModel. Any success callback
 * hides the progress indicator, and a CODE_SUCCESS code also flips showNewPassword.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.utils.DefaultObserver;

class ChangePasswordObserver extends DefaultObserver<BasicResponse> {
    final ChangePasswordViewModel viewModel;

    ChangePasswordObserver(ChangePasswordViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onSuccess(BasicResponse response) {
        // Progress is dismissed before the code check, so it also closes when the server answers
        // with a non-success code.
        viewModel.dismissProgress();
        if (response.getCode().equals(AppConfig.CODE_SUCCESS)) {
            viewModel.showNewPassword.set(!viewModel.showNewPassword.get());
        }
    }
}
