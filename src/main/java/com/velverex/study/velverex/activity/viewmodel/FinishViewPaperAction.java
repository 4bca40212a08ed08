/*
 * Closes the paper view screen by calling finish on its view model, with no checks.
 */
package com.velverex.study.velverex.activity.viewmodel;

import unnamed.ActionNoParam;

//finish view paper
class FinishViewPaperAction implements ActionNoParam {
    final ViewPaperViewModel viewModel;

    FinishViewPaperAction(ViewPaperViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.finish();
    }
}
