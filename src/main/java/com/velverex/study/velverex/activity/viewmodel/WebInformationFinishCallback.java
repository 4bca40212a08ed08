/*
 * Forwards each call of the no-argument action to WebInformationViewModel.finish, which closes
 * that screen.
 */
package com.velverex.study.velverex.activity.viewmodel;

import unnamed.ActionNoParam;

class WebInformationFinishCallback implements ActionNoParam {
    final WebInformationViewModel viewModel;

    WebInformationFinishCallback(WebInformationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.finish();
    }
}
