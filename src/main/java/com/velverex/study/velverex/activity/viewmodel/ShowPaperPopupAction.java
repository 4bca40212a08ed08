/*
 * Opens the practice screen's paper popup by calling showPopPaper.
 */
package com.velverex.study.velverex.activity.viewmodel;

import unnamed.ActionNoParam;

class ShowPaperPopupAction implements ActionNoParam {
    final PracticeViewModel viewModel;

    ShowPaperPopupAction(PracticeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.showPopPaper();
    }
}
