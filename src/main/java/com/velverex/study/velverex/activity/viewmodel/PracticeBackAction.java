/*
 * Adapts a no-argument action to the practice view model so that each call forwards to its back
 * method.
 */
package com.velverex.study.velverex.activity.viewmodel;

import unnamed.ActionNoParam;

class PracticeBackAction implements ActionNoParam {
    final PracticeViewModel viewModel;

    PracticeBackAction(PracticeViewModel practiceViewModel) {
        this.viewModel = practiceViewModel;
    }

    @Override // unnamed.ActionNoParam
    public void call() {
        this.viewModel.back();
    }
}
