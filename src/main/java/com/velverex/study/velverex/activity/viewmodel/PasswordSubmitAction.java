package com.velverex.study.velverex.activity.viewmodel;

import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.ActionNoParam;

/**
 * The value read from the password field is what is checked and sent to validatePassword.
 */
class PasswordSubmitAction implements ActionNoParam {
    final ChangePhoneByPasswordViewModel changePhoneViewModel;
    PasswordSubmitAction(ChangePhoneByPasswordViewModel changePhoneViewModel) {
        this.changePhoneViewModel = changePhoneViewModel;
    }

    @Override
    public void call() {
        //先验证密码
        if ("".equals(changePhoneViewModel.password.get())) {
            ToastUtils.showLong("请输入密码!");
        } else {
            changePhoneViewModel.validatePassword(changePhoneViewModel.password.get());
        }
    }
}
