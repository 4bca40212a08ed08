/*
 * Action whose call method has an empty body, so invoking it has no effect.
 */
package com.velverex.study.velverex.activity.viewmodel;

import unnamed.ActionNoParam;

class LoginNoOp implements ActionNoParam {
    private final LoginViewModel viewModel;

    LoginNoOp(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {}
}
