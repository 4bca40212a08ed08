/*
 * Action that flips state.passwordVisible on the login view model each time it is called,
 * alternating its value.
 */
package com.velverex.study.velverex.activity.viewmodel;

import unnamed.ActionNoParam;

class LoginPasswordToggle implements ActionNoParam {
    private final LoginViewModel viewModel;

    LoginPasswordToggle(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.state.passwordVisible.set(!viewModel.state.passwordVisible.get());
    }
}
