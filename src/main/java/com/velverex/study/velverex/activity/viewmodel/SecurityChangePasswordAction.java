/*
 * Opens ChangePasswordActivity through the security screen's view model whenever the bound command
 * fires, passing no extras to the new screen.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.activity.ChangePasswordActivity;

import unnamed.ActionNoParam;

class SecurityChangePasswordAction implements ActionNoParam {
    final SecurityViewModel viewModel;

    SecurityChangePasswordAction(SecurityViewModel viewModel){
        this.viewModel=viewModel;
    }

    @Override
    public void call() {
        viewModel.startActivity(ChangePasswordActivity.class);
    }
}
