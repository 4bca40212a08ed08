/*
 * Back-command action that closes the school center page by calling finish on its
 * SchoolCenterViewModel.
 */
package com.velverex.study.velverex.activity.viewmodel;

import unnamed.ActionNoParam;

class SchoolCenterFinishAction implements ActionNoParam {
    final SchoolCenterViewModel viewModel;

    SchoolCenterFinishAction(SchoolCenterViewModel model) {
        this.viewModel = model;
    }

    @Override
    public void call() {
        viewModel.finish();
    }
}
