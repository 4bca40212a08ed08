/*
 * Command action that passes the bound click straight to the login view model's loginByWecaht
 * method and does nothing else.
 */
package com.velverex.study.velverex.activity.viewmodel;

import unnamed.ActionNoParam;

class LoginWechatAction implements ActionNoParam {
    final LoginViewModel model;

    LoginWechatAction(LoginViewModel model) {
        this.model = model;
    }

    @Override
    public void call() {
        //微信登录
        model.loginByWecaht();
    }
}
