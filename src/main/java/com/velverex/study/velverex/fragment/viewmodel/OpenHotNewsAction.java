/*
 * Opens CenterListActivity from the home view model with a title string and type 7. The sibling
 * actions open the same screen with other type values.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.os.Bundle;

import com.velverex.study.velverex.activity.CenterListActivity;

import unnamed.ActionNoParam;

class OpenHotNewsAction implements ActionNoParam {
    final HomeFragmentViewModel viewModel;
    OpenHotNewsAction(HomeFragmentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        Bundle bundle = new Bundle();
        bundle.putString("title","热门资讯");
        bundle.putInt("type",7);
        viewModel.startActivity(CenterListActivity.class,bundle);
    }
}
