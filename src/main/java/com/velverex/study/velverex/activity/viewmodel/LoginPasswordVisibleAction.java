/*
 * Command action that flips the login view model's agreed flag each time it runs, from false to
 * true and back.
 */
package com.velverex.study.velverex.activity.viewmodel;

import unnamed.ActionNoParam;

class LoginPasswordVisibleAction implements ActionNoParam {
    final LoginViewModel model;

    LoginPasswordVisibleAction(LoginViewModel model) {
        this.model = model;
    }

    @Override
    public void call() {
        model.agreed.set(!model.agreed.get());
    }
}
