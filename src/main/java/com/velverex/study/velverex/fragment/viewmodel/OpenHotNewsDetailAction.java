/*
 * Opens WebInformation for the home view model's current hot news item, passing that item's id
 * under "id".
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.os.Bundle;

import com.velverex.study.velverex.activity.WebInformation;

import unnamed.ActionNoParam;

class OpenHotNewsDetailAction implements ActionNoParam {
    final HomeFragmentViewModel viewModel;
    OpenHotNewsDetailAction(HomeFragmentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        // With hotNews unset, or holding null, the click does nothing instead of throwing.
        if (viewModel.hotNews != null && viewModel.hotNews.get() != null){
            Bundle bundle = new Bundle();
            bundle.putInt("id",viewModel.hotNews.get().getId()) ;
            viewModel.startActivity(WebInformation.class,bundle);
        }
    }
}
