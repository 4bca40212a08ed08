/*
 * When the countdown ends, re-enables the send path codeSending selects and resets that text to
 * the default send-code label, undoing the lock ChangePhoneByPhoneSendCodeObserver set.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.utils.CountDownTimerUtils;

class CountDownFinishDelegate implements CountDownTimerUtils.FinishDelegate {
    final ChangePhoneByPhoneSendCodeObserver owner;

    CountDownFinishDelegate(ChangePhoneByPhoneSendCodeObserver owner) {
        this.owner = owner;
    }

    @Override
    public void onFinish() {
        // codeSending is read at finish time, not when the timer began.
        if (owner.viewModel.codeSending.get()){
            owner.viewModel.canSendCode = true;
            owner.viewModel.sendCodeDefault.set("发送验证码");
        }else {
            owner.viewModel.canSend = true;
            owner.viewModel.sendCodeText.set("发送验证码");
        }
    }
}
