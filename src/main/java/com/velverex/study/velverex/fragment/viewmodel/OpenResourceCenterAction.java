/*
 * Opens CenterListActivity with a fixed title and type 2, with no sign-in check.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.os.Bundle;

import com.velverex.study.velverex.activity.CenterListActivity;

import unnamed.ActionNoParam;

class OpenResourceCenterAction implements ActionNoParam {
    final HomeFragmentViewModel viewModel;

    OpenResourceCenterAction(HomeFragmentViewModel viewModel){
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "资源中心");
        // CenterListActivity receives both the title and this type through the bundle.
        bundle.putInt("type", 2);
        viewModel.startActivity(CenterListActivity.class, bundle);
    }


}
