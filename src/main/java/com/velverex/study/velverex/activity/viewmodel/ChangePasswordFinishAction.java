/*
 * Closes the change-password screen when the bound command fires, by passing the no-argument call
 * on to the view model's finish method.
 */
package com.velverex.study.velverex.activity.viewmodel;

import unnamed.ActionNoParam;

class ChangePasswordFinishAction implements ActionNoParam {
    final ChangePasswordViewModel viewModel;

    ChangePasswordFinishAction(ChangePasswordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.finish();
    }
}
