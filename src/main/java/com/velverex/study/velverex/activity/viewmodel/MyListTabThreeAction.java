/*
 * Tab-click action that posts the value 3 through MyListViewModel's intEvent to its observers. A
 * sibling action posts 5.
 */
package com.velverex.study.velverex.activity.viewmodel;

import unnamed.ActionNoParam;

class MyListTabThreeAction implements ActionNoParam {
    final MyListViewModel viewModel;

    MyListTabThreeAction(MyListViewModel model) {
        this.viewModel = model;
    }

    @Override
    public void call() {
        viewModel.uiEvents.intEvent.setValue(3);
    }
}
