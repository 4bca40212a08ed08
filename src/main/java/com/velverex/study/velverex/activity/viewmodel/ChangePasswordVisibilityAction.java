/*
 * Toggles the view model's showOldPassword flag each time the bound command fires, by flipping its
 * current observable value.
 */
package com.velverex.study.velverex.activity.viewmodel;

import unnamed.ActionNoParam;

class ChangePasswordVisibilityAction implements ActionNoParam {

    final ChangePasswordViewModel viewModel;

    ChangePasswordVisibilityAction(ChangePasswordViewModel viewModel){
        this.viewModel=viewModel;
    }

    @Override
    public void call() {
        viewModel.showOldPassword.set(!viewModel.showOldPassword.get());
    }
}
