/*
 * Each tick writes the resend label with the remaining seconds into whichever text field
 * codeSending selects.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.utils.CountDownTimerUtils;

class CountDownTickDelegate implements CountDownTimerUtils.TickDelegate {
    final ChangePhoneByPhoneSendCodeObserver owner;

    CountDownTickDelegate(ChangePhoneByPhoneSendCodeObserver owner) {
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59999 ms shows as 59.
        int second = (int) (millisUntilFinished / 1000);
        if (owner.viewModel.codeSending.get()){
            owner.viewModel.sendCodeDefault.set("重新发送("+second+")");
        }else {
            owner.viewModel.sendCodeText.set("重新发送("+second+")");
        }
    }
}
