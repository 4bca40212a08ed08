/*
 * Closes the protocol screen by forwarding each call of the no-argument action to
 * ProtocolViewModel.finish.
 */
package com.velverex.study.velverex.activity.viewmodel;

import unnamed.ActionNoParam;

class ProtocolFinishCallback implements ActionNoParam {
    final ProtocolViewModel viewModel;

    ProtocolFinishCallback(ProtocolViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.finish();
    }
}
