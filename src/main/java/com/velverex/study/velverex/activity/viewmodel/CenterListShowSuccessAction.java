/*
 * Command action that sets the view model's tabSelectEvent to 2 each time the bound command fires.
 */
package com.velverex.study.velverex.activity.viewmodel;

import unnamed.ActionNoParam;

class CenterListShowSuccessAction implements ActionNoParam {
    final CenterListViewModel model;

    CenterListShowSuccessAction(CenterListViewModel model) {
        this.model = model;
    }

    @Override
    public void call() {
        model.uiObservables.tabSelectEvent.setValue(2);
    }
}
