/*
 * Steps the practice screen back by calling paperBefore on its questionsView.
 */
package com.velverex.study.velverex.activity.viewmodel;

import unnamed.ActionNoParam;

class PrevPaperAction implements ActionNoParam {
    final PracticeViewModel viewModel;

    PrevPaperAction(PracticeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.questionsView.paperBefore();
    }
}
