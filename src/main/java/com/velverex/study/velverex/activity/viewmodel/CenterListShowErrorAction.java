/*
 * Command action that sets the view model's tabSelectEvent to 3 each time the bound command fires.
 */
package com.velverex.study.velverex.activity.viewmodel;

import unnamed.ActionNoParam;

class CenterListShowErrorAction implements ActionNoParam {
    final CenterListViewModel model;

    CenterListShowErrorAction(CenterListViewModel model) {
        this.model = model;
    }

    @Override
    public void call() {
        model.uiObservables.tabSelectEvent.setValue(3);
    }
}
