/*
 * Back-command action that closes the download list page by calling finish on its
 * DownLoadViewModel.
 */
package com.velverex.study.velverex.activity.viewmodel;

import unnamed.ActionNoParam;

class DownLoadFinishAction implements ActionNoParam {
    final DownLoadViewModel viewModel;

    DownLoadFinishAction(DownLoadViewModel model) {
        this.viewModel = model;
    }

    @Override
    public void call() {
        viewModel.finish();
    }
}
