/*
 * Action that flips the expanded flag of RecourseCommentViewModel on each call, so successive
 * calls alternate its value.
 */
package com.velverex.study.velverex.activity.viewmodel;

import unnamed.ActionNoParam;

class RecourseCommentToggle implements ActionNoParam {
    private final RecourseCommentViewModel viewModel;

    RecourseCommentToggle(RecourseCommentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.expanded.set(!viewModel.expanded.get());
    }
}
