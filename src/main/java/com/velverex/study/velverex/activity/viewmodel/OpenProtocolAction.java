/*
 * Opens ProtocolActivity through the about screen's view model when the command fires, passing no
 * extras.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.activity.ProtocolActivity;

import unnamed.ActionNoParam;

class OpenProtocolAction implements ActionNoParam {
    final AboutViewModel viewModel;

    OpenProtocolAction(AboutViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.startActivity(ProtocolActivity.class);
    }
}
