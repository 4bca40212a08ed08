/*
 * Closes the security screen by passing each call of the bound command on to the view model's
 * finish method.
 */
package com.velverex.study.velverex.activity.viewmodel;

import unnamed.ActionNoParam;

class SecurityFinishAction implements ActionNoParam {
    final SecurityViewModel viewModel;

    SecurityFinishAction(SecurityViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.finish();
    }
}
