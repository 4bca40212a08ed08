/*
 * Adapts a no-argument action so that each call ends the about screen by calling finish on its
 * view model.
 */
package com.velverex.study.velverex.activity.viewmodel;

import unnamed.ActionNoParam;

class AboutBackAction implements ActionNoParam {
    final AboutViewModel viewModel;

    AboutBackAction(AboutViewModel aboutViewModel) {
        this.viewModel = aboutViewModel;
    }

    @Override // unnamed.ActionNoParam
    public void call() {
        this.viewModel.finish();
    }
}
