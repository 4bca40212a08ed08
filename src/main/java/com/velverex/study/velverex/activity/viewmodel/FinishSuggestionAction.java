/*
 * Closes the suggestion screen by calling finish on its view model, with no checks.
 */
package com.velverex.study.velverex.activity.viewmodel;

import unnamed.ActionNoParam;

//finish suggestion
class FinishSuggestionAction implements ActionNoParam {
    final SuggestionViewModel viewModel;

    FinishSuggestionAction(SuggestionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.finish();
    }
}
