/*
 * Opens CenterListActivity with a title string and type 5. It shares its title with
 * OpenWonderfulCourseAction, which passes type 6.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.os.Bundle;

import com.velverex.study.velverex.activity.CenterListActivity;

import unnamed.ActionNoParam;

class OpenWonderfulVideoAction implements ActionNoParam {
    final HomeFragmentViewModel viewModel;
    OpenWonderfulVideoAction(HomeFragmentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        Bundle bundle = new Bundle();
        bundle.putString("title","精彩视频");
        bundle.putInt("type",5);
        viewModel.startActivity(CenterListActivity.class,bundle);
    }
}
