/*
 * Handles the reply to a verify request for ChangePhoneByPhoneViewModel. A non-success code leaves
 * everything unchanged, and a success branches on findPassword and codeSending in the same way as
 * ChangePhoneSendCodeObserver.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.utils.DefaultObserver;

class ChangePhoneVerifyObserver extends DefaultObserver<BasicResponse> {
    final ChangePhoneByPhoneViewModel viewModel;
    final String phone;

    ChangePhoneVerifyObserver(ChangePhoneByPhoneViewModel viewModel, String phone) {
        this.viewModel = viewModel;
        this.phone = phone;
    }

    @Override
    public void onError(Throwable e) {
        // Errors go to DefaultObserver as they are, so the countdown and canSend stay as they
        // were.
        super.onError(e);
    }

    @Override
    public void onSuccess(BasicResponse response) {
        if (response.getCode().equals(AppConfig.CODE_SUCCESS)) {
            if (viewModel.findPassword) {
                viewModel.codeSending.set(!viewModel.codeSending.get());
                if (viewModel.countDownTimer != null) {
                    viewModel.countDownTimer.cancel();
                }
                viewModel.canSend = true;
                viewModel.sendCodeText.set("发送验证码");
            } else {

                // Outside findPassword, a true codeSending marks the final step: the phone given
                // at construction is written to AppConfig.currentUser and the screen closes.
                if (viewModel.codeSending.get()) {
                    AppConfig.currentUser.setCellPhone(phone);
                    viewModel.finish();
                } else {
                    // Otherwise the send state is reset: codeSending flips, the countdown stops if
                    // one exists, canSend becomes true and the button text is restored.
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
