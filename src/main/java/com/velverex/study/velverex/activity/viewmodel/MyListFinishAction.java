/*
 * Back-command action that closes the my-list page by calling finish on its MyListViewModel.
 */
package com.velverex.study.velverex.activity.viewmodel;

import unnamed.ActionNoParam;

class MyListFinishAction implements ActionNoParam {
    final MyListViewModel viewModel;

    MyListFinishAction(MyListViewModel model) {
        this.viewModel = model;
    }

    @Override
    public void call() {
        viewModel.finish();
    }
}
