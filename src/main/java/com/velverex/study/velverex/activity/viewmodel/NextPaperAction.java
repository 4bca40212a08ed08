/*
 * Advances the practice screen by calling paperNext on its questionsView.
 */
package com.velverex.study.velverex.activity.viewmodel;

import unnamed.ActionNoParam;

class NextPaperAction implements ActionNoParam {
    final PracticeViewModel viewModel;

    NextPaperAction(PracticeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.questionsView.paperNext();
    }
}
