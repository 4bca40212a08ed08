/*
 * Checks the new password held by the view model before asking it to reset. Each failing check
 * shows a toast and stops.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.utils.RegexUtils;

import me.goldze.mvvmhabit.utils.ToastUtils;
import unnamed.ActionNoParam;

class ResetPasswordAction implements ActionNoParam {
    final ChangePhoneByPhoneViewModel viewModel;

    ResetPasswordAction(ChangePhoneByPhoneViewModel changePhoneByPhoneViewModel) {
        this.viewModel = changePhoneByPhoneViewModel;
    }

    @Override // unnamed.ActionNoParam
    public void call() {
        if (this.viewModel.newPassword.get() == null || "".equals(this.viewModel.newPassword.get())) {
            ToastUtils.showLong("密码不能为空");
        } else if (!RegexUtils.isZS(this.viewModel.newPassword.get()) || this.viewModel.newPassword.get().length() < 6) {
            ToastUtils.showLong("密码为数字加字母且长度不小于6!");
        } else {
            this.viewModel.resetPassword();
        }
    }
}
