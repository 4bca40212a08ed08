/*
 * Back-command action that closes the search result page by calling finish on its
 * SearchResultViewModel.
 */
package com.velverex.study.velverex.activity.viewmodel;

import unnamed.ActionNoParam;

class SearchResultFinishAction implements ActionNoParam {
    final SearchResultViewModel viewModel;

    SearchResultFinishAction(SearchResultViewModel model) {
        this.viewModel = model;
    }

    @Override
    public void call() {
        viewModel.finish();
    }
}
