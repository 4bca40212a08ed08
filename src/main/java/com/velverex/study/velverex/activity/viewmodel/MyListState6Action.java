package com.velverex.study.velverex.activity.viewmodel;

import unnamed.ActionNoParam;

/**
 * No-argument action that sets intEvent of MyListViewModel to 6 on every call.
 */
class MyListState6Action implements ActionNoParam {
    final MyListViewModel viewModel;

    MyListState6Action(MyListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.uiEvents.intEvent.setValue(6);
    }
}
