package com.velverex.study.velverex.activity.viewmodel;

import unnamed.ActionNoParam;

/**
 * No-argument action that sets intEvent of MyListViewModel to 2 on every call.
 */
class MyListState2Action implements ActionNoParam {
    final MyListViewModel viewModel;

    MyListState2Action(MyListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.uiEvents.intEvent.setValue(2);
    }
}
