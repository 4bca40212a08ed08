/*
 * No-argument action that forwards every call to RecourseCommentViewModel.finish, adding no checks
 * of its own.
 */
package com.velverex.study.velverex.activity.viewmodel;

import unnamed.ActionNoParam;

class RecourseCommentFinishCallback implements ActionNoParam {
    final RecourseCommentViewModel viewModel;

    RecourseCommentFinishCallback(RecourseCommentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.finish();
    }
}
