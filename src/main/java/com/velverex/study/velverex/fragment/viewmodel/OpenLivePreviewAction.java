/*
 * Opens CenterListActivity from the home view model with a title string and type 4 in the bundle.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.os.Bundle;

import com.velverex.study.velverex.activity.CenterListActivity;

import unnamed.ActionNoParam;

class OpenLivePreviewAction implements ActionNoParam {
    final HomeFragmentViewModel viewModel;
    OpenLivePreviewAction(HomeFragmentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        Bundle bundle = new Bundle();
        bundle.putString("title","直播预告");
        bundle.putInt("type",4);
        viewModel.startActivity(CenterListActivity.class,bundle);
    }
}
