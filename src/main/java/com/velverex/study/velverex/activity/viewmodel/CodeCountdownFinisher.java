/*
 * Runs when the verification-code countdown ends: it sets codeSent on the view model reached
 * through the owning SendCodeObserver and puts the original label back on the send-code button.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.utils.CountDownTimerUtils;

class CodeCountdownFinisher implements CountDownTimerUtils.FinishDelegate {
    final SendCodeObserver owner;

    CodeCountdownFinisher(SendCodeObserver owner) {
        this.owner = owner;
    }

    @Override
    public void onFinish() {
        owner.viewModel.codeSent = true;
        owner.viewModel.sendCodeText.set("发送验证码");
    }
}
