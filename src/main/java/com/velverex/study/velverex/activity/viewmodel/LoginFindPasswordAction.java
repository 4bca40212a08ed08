/*
 * Action that builds a bundle with findPassword set to true and opens ChangePhoneByPhoneActivity
 * with it through the view model's startActivity.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.os.Bundle;

import com.velverex.study.velverex.activity.ChangePhoneByPhoneActivity;

import unnamed.ActionNoParam;

class LoginFindPasswordAction implements ActionNoParam {
    private final LoginViewModel viewModel;

    LoginFindPasswordAction(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("findPassword",true);
        viewModel.startActivity(ChangePhoneByPhoneActivity.class,bundle);
    }
}
