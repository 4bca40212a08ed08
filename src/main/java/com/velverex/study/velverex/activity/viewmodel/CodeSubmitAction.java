package com.velverex.study.velverex.activity.viewmodel;

import com.blankj.utilcode.util.RegexUtils;

import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.ActionNoParam;

/**
 * The phone field is checked as a mobile number and the code field as the entered code. Both
 * are passed to validateCode in that order.
 */
class CodeSubmitAction implements ActionNoParam {
    final ChangePhoneByPasswordViewModel changePhoneViewModel;
    CodeSubmitAction(ChangePhoneByPasswordViewModel changePhoneViewModel) {
        this.changePhoneViewModel = changePhoneViewModel;
    }

    @Override
    public void call() {
        if (!RegexUtils.isMobileSimple(changePhoneViewModel.phone.get())) {
            ToastUtils.showLong("手机号不合法!");
        } else {
            if ("".equals(changePhoneViewModel.code.get())) {
                ToastUtils.showLong("请输入验证码!");
            } else {
                changePhoneViewModel.validateCode(changePhoneViewModel.phone.get(), changePhoneViewModel.code.get());
            }
        }
    }
}
