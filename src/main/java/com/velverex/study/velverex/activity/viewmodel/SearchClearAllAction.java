/*
 * Passes each call of the bound command on to SearchViewModel.delAllSearch, with no arguments and
 * nothing else done.
 */
package com.velverex.study.velverex.activity.viewmodel;

import unnamed.ActionNoParam;

class SearchClearAllAction implements ActionNoParam {
    final SearchViewModel viewModel;

    SearchClearAllAction(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.delAllSearch();
    }
}
