/*
 * Action that delegates straight to the login view model's loginByQQ and holds no state besides
 * that view model.
 */
package com.velverex.study.velverex.activity.viewmodel;

import unnamed.ActionNoParam;

class LoginQqAction implements ActionNoParam {
    private final LoginViewModel viewModel;

    LoginQqAction(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.loginByQQ();
    }
}
