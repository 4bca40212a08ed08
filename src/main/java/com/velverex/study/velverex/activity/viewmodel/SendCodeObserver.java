/*
 * Starts the resend countdown once a verification code is sent. A success code clears codeSent and
 * starts a 60000 ms timer that ticks every 1000 ms. Ticks update the label through
 * ResendTickDelegate, and the timer's end goes to CodeCountdownFinisher.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.utils.CountDownTimerUtils;
import com.velverex.study.velverex.utils.DefaultObserver;

class SendCodeObserver extends DefaultObserver<BasicResponse>
{
    final ChangePhoneByPasswordViewModel viewModel;

    SendCodeObserver(ChangePhoneByPasswordViewModel viewModel)
    {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(BasicResponse response)
    {
        if (response.getCode().equals(AppConfig.CODE_SUCCESS))
        {
            viewModel.codeSent = false;
            CountDownTimerUtils.getCountDownTimer()
                    .setMillisInFuture(60000)
                    .setCountDownInterval(1000)
                    .setTickDelegate(new ResendTickDelegate(this))
                    .setFinishDelegate(new CodeCountdownFinisher(this))
                    .start();
        }
    }

    @Override
    public void onError(Throwable e)
    {
        // Errors go to DefaultObserver unchanged, and the countdown does not start.
        super.onError(e);
    }
}
