/*
 * Checks the old and new password fields held in the change-password view model. Only when every
 * check passes does it show progress and ask the view model to change the password with both
 * values.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.text.TextUtils;

import com.velverex.study.velverex.utils.RegexUtils;

import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.ActionNoParam;

class ChangePasswordSubmitAction implements ActionNoParam {
    final ChangePasswordViewModel viewModel;

    ChangePasswordSubmitAction(ChangePasswordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        // Old and new password must not be empty
        if (TextUtils.isEmpty(viewModel.oldPassword.get())) {
            ToastUtils.showShort("请输入旧密码");
            return;
        }
        if (TextUtils.isEmpty(viewModel.newPassword.get())) {
            ToastUtils.showShort("请输入新密码");
            return;
        }
        // The new password must be 6 to 16 characters inclusive and must also pass
        // RegexUtils.isZS. For example, a 5-character value fails on length before the regex runs.
        if (viewModel.newPassword.get().length() < 6 || viewModel.newPassword.get().length() > 16 || !RegexUtils.isZS(viewModel.newPassword.get())) {
            ToastUtils.showShort("新密码为数字加字母且长度不小于6!");
            return;
        }

        // Progress appears only after all three checks pass, because each failed check shows a
        // toast and returns early.
        viewModel.showProgress();
        viewModel.changePassword(viewModel.oldPassword.get(), viewModel.newPassword.get());
    }
}
