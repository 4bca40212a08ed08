/*
 * On a successful send-code response, blocks further sends and starts a countdown whose tick and
 * finish delegates update and later restore the button text. codeSending chooses which pair is
 * affected: canSendCode with sendCodeDefault, or canSend with sendCodeText.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.utils.CountDownTimerUtils;
import com.velverex.study.velverex.utils.DefaultObserver;

class ChangePhoneByPhoneSendCodeObserver extends DefaultObserver<BasicResponse>{
    final ChangePhoneByPhoneViewModel viewModel;
    ChangePhoneByPhoneSendCodeObserver(ChangePhoneByPhoneViewModel viewModel){
        this.viewModel = viewModel;
    }

    /**
     * Only passes the error to DefaultObserver, so a failed request leaves the send flags and text
     * unchanged.
     */
    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onSuccess(BasicResponse basicResponse) {
        if (basicResponse.getCode().equals(AppConfig.CODE_SUCCESS)){
            // canSendCode is the flag ResendCodeAction checks, and canSend the one SendCodeAction
            // checks.
            if (viewModel.codeSending.get()){
                viewModel.canSendCode = false;
            }else {
                viewModel.canSend = false;
            }
            /*开始倒计时*/
            viewModel.countDownTimer = CountDownTimerUtils.getCountDownTimer()
                    .setMillisInFuture(60000)
                    .setCountDownInterval(1000)
                    .setTickDelegate(new CountDownTickDelegate(ChangePhoneByPhoneSendCodeObserver.this))
                    .setFinishDelegate(new CountDownFinishDelegate(ChangePhoneByPhoneSendCodeObserver.this));
            // The timer is kept on the view model; 60000 ms in 1000 ms steps gives one tick per
            // second, and both delegates reach the view model through this observer.
            viewModel.countDownTimer.start();
        }
    }
}
