/*
 * Tab-click action that posts the value 5 through MyListViewModel's intEvent to its observers. A
 * sibling action posts 3.
 */
package com.velverex.study.velverex.activity.viewmodel;

import unnamed.ActionNoParam;

class MyListTabFiveAction implements ActionNoParam {
    final MyListViewModel viewModel;

    MyListTabFiveAction(MyListViewModel model) {
        this.viewModel = model;
    }

    @Override
    public void call() {
        viewModel.uiEvents.intEvent.setValue(5);
    }
}
