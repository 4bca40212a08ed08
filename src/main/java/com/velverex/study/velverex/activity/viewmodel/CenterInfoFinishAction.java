/*
 * Action that, when called, asks the CenterInformationViewModel it was built with to finish,
 * keeping no state of its own.
 */
package com.velverex.study.velverex.activity.viewmodel;

import unnamed.ActionNoParam;

class CenterInfoFinishAction implements ActionNoParam {
    private final CenterInformationViewModel viewModel;

    CenterInfoFinishAction(CenterInformationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.finish();
    }
}
