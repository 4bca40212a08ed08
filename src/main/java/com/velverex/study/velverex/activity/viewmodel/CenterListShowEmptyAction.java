/*
 * Command action that sets the view model's tabSelectEvent to 1 each time the bound command fires.
 */
package com.velverex.study.velverex.activity.viewmodel;

import unnamed.ActionNoParam;

class CenterListShowEmptyAction implements ActionNoParam {
    final CenterListViewModel model;

    CenterListShowEmptyAction(CenterListViewModel model) {
        this.model = model;
    }

    @Override
    public void call() {
        model.uiObservables.tabSelectEvent.setValue(1);
    }
}
