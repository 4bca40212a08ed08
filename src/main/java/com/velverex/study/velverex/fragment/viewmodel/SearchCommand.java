/*
 * Opens SearchActivity through HomeFragmentViewModel.startActivity, with no extras.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import com.velverex.study.velverex.activity.SearchActivity;

import unnamed.ActionNoParam;

class SearchCommand implements ActionNoParam {

    HomeFragmentViewModel viewModel;

    SearchCommand(HomeFragmentViewModel viewModel){
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.startActivity(SearchActivity.class);
    }

}
