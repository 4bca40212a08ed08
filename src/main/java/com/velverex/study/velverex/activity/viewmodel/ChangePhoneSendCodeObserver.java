/*
 * Handles the reply to a send-code request for ChangePhoneByPhoneViewModel and chooses between
 * finishing the screen and resetting the send-code state. In findPassword mode, or when
 * codeSending is false, it flips codeSending, stops any running countdown, sets canSend back to
 * true and restores the button text. Only outside findPassword, with codeSending already true,
 * does it write the stored phone to the current user and finish.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.utils.DefaultObserver;

class ChangePhoneSendCodeObserver extends DefaultObserver<BasicResponse> {
    final ChangePhoneByPhoneViewModel viewModel;
    final String phone;

    ChangePhoneSendCodeObserver(ChangePhoneByPhoneViewModel viewModel, String phone) {
        this.viewModel = viewModel;
        this.phone = phone;
    }

    /**
     * Failures go to DefaultObserver unchanged, so the countdown and canSend keep their current
     * values.
     */
    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onSuccess(BasicResponse response) {
        if (response.getCode().equals(AppConfig.CODE_SUCCESS)) {
            if (viewModel.findPassword) {
                viewModel.codeSending.set(!viewModel.codeSending.get());
                // The countdown may never have been created, hence the null check before cancel.
                if (viewModel.countDownTimer != null) {
                    viewModel.countDownTimer.cancel();
                }
                viewModel.canSend = true;
                viewModel.sendCodeText.set("发送验证码");
            } else {
                if (viewModel.codeSending.get()) {
                    AppConfig.currentUser.setCellPhone(phone);
                    viewModel.finish();
                } else {
                    viewModel.codeSending.set(!viewModel.codeSending.get());
                    if (viewModel.countDownTimer != null) {
                        viewModel.countDownTimer.cancel();
                    }
                    viewModel.canSend = true;
                    viewModel.sendCodeText.set("发送验证码");
                }

            }

        }
    }
}
