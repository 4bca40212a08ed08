/*
 * Opens CenterListActivity with a title string and type 3. The same title is used by
 * CategoryClickAction with type 8, which adds a category id.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.os.Bundle;

import com.velverex.study.velverex.activity.CenterListActivity;

import unnamed.ActionNoParam;

class OpenStudyCenterAction implements ActionNoParam {
    final HomeFragmentViewModel viewModel;
    OpenStudyCenterAction(HomeFragmentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        Bundle bundle = new Bundle();
        bundle.putString("title","学习中心");
        bundle.putInt("type",3);
        viewModel.startActivity(CenterListActivity.class,bundle);
    }
}
