/*
 * Closes the add-interest screen by calling finish on its view model when the command fires.
 */
package com.velverex.study.velverex.activity.viewmodel;

import unnamed.ActionNoParam;

//finish add interest
class FinishAddInterestAction implements ActionNoParam {
    final AddInterestViewModel viewModel;

    FinishAddInterestAction(AddInterestViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.finish();
    }
}
