/*
 * Opens ProtocolUserActivity through the about screen's view model when the command fires, passing
 * no extras.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.activity.ProtocolUserActivity;

import unnamed.ActionNoParam;

class OpenUserProtocolAction implements ActionNoParam {
    final AboutViewModel viewModel;

    OpenUserProtocolAction(AboutViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.startActivity(ProtocolUserActivity.class);
    }
}
