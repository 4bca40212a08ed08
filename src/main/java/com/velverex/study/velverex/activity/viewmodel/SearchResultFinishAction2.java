package com.velverex.study.velverex.activity.viewmodel;

import unnamed.ActionNoParam;

/**
 * Action that closes the search result screen through its view model.
 */
class SearchResultFinishAction2 implements ActionNoParam {
    final SearchResultViewModel viewModel;

    SearchResultFinishAction2(SearchResultViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.finish();
    }
}
