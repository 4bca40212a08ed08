/*
 * Command action that re-runs the center list view model's parameterless network request each time
 * it is invoked.
 */
package com.velverex.study.velverex.activity.viewmodel;

import unnamed.ActionNoParam;

class CenterListRequestAction implements ActionNoParam {
    final CenterListViewModel viewModel;

    CenterListRequestAction(CenterListViewModel model) {
        this.viewModel = model;
    }

    @Override
    public void call() {
        viewModel.netRequest();
    }
}
