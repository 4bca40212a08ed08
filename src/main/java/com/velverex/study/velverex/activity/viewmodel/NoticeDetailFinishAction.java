package com.velverex.study.velverex.activity.viewmodel;

import unnamed.ActionNoParam;

class NoticeDetailFinishAction implements ActionNoParam {
    final NoticeDetailViewModel viewModel;

    NoticeDetailFinishAction(NoticeDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Closes via finish() on NoticeDetailViewModel.
     */
    @Override
    public void call() {
        viewModel.finish();
    }
}
