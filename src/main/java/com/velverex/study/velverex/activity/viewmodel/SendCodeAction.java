/*
 * Sends a code to the number in the phone field once it is non-empty and passes
 * RegexUtils.isMobileSimple. It follows the same steps as ResendCodeAction but is gated by
 * canSend.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.blankj.utilcode.util.RegexUtils;

import me.goldze.mvvmhabit.utils.ToastUtils;
import unnamed.ActionNoParam;

// 发送验证码
class SendCodeAction implements ActionNoParam {
    final ChangePhoneByPhoneViewModel viewModel;

    SendCodeAction(ChangePhoneByPhoneViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        // Ignored while canSend is false, which ChangePhoneByPhoneSendCodeObserver sets for the 60-second
        // countdown.
        if (!viewModel.canSend) {
            return;
        }
        // Empty and malformed numbers each get their own toast and no request is made.
        if ("".equals(viewModel.phone.get())) {
            ToastUtils.showLong("请输入注册手机号!");
        } else if (!RegexUtils.isMobileSimple(viewModel.phone.get())) {
            ToastUtils.showLong("请输入正确的手机号!");
        } else {
            viewModel.sendMsg(viewModel.phone.get());
        }
    }
}
