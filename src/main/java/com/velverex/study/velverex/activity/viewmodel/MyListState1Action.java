package com.velverex.study.velverex.activity.viewmodel;

import unnamed.ActionNoParam;

/**
 * No-argument action that sets intEvent of MyListViewModel to 1 on every call.
 */
class MyListState1Action implements ActionNoParam {
    final MyListViewModel viewModel;

    MyListState1Action(MyListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.uiEvents.intEvent.setValue(1);
    }
}
