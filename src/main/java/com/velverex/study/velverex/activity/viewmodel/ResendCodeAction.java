/*
 * Sends a code to the number held in the code field, gated by canSendCode, after checking the
 * number is non-empty and passes RegexUtils.isMobileSimple.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.blankj.utilcode.util.RegexUtils;

import me.goldze.mvvmhabit.utils.ToastUtils;
import unnamed.ActionNoParam;

class ResendCodeAction implements ActionNoParam {
    final ChangePhoneByPhoneViewModel viewModel;

    ResendCodeAction(ChangePhoneByPhoneViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        // Gated by canSendCode, which ChangePhoneByPhoneSendCodeObserver clears when codeSending is true.
        if (!viewModel.canSendCode){
            return;
        }
        // Only the exact empty string matches here; a null value skips this branch and goes to the
        // regex check.
        if ("".equals(viewModel.code.get())) {
            ToastUtils.showLong("请输入注册手机号!");
        } else if (!RegexUtils.isMobileSimple(viewModel.code.get())) {
            ToastUtils.showLong("请输入正确的手机号!");
        } else {
            viewModel.sendMsg(viewModel.code.get());
        }
    }
}
