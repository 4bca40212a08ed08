/*
 * Updates the resend-code label on each countdown tick with the whole seconds left; 59500 ms
 * remaining shows as 59 because the division truncates.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.utils.CountDownTimerUtils;

class ResendTickDelegate implements CountDownTimerUtils.TickDelegate
{
    final SendCodeObserver viewModel;

    ResendTickDelegate(SendCodeObserver viewModel)
    {
        this.viewModel = viewModel;
    }

    @Override
    public void onTick(long u)
    {
        viewModel.viewModel.sendCodeText.set("重新发送(" + (int) (u / 1000) + ")");
    }
}
