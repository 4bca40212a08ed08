/*
 * Submit action for the login form. It checks the account and then the password, showing a short
 * toast and stopping at the first empty one, then calls thirdLogin or login depending on the
 * thirdLoginReady flag.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

import unnamed.ActionNoParam;

class LoginSubmit implements ActionNoParam {
    private final LoginViewModel viewModel;

    LoginSubmit(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        if (TextUtils.isEmpty(viewModel.account.get())) {
            ToastUtils.showShort("请输入账号！");
            return;
        }

        if (TextUtils.isEmpty(viewModel.password.get())) {
            ToastUtils.showShort("请输入密码！");
            return;
        }

        if (viewModel.thirdLoginReady.get()) {
            viewModel.thirdLogin();
        } else {
            viewModel.login();
        }
    }
}
