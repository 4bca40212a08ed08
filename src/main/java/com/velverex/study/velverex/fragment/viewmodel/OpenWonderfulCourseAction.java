/*
 * Opens CenterListActivity with a title string and type 6. OpenWonderfulVideoAction passes the
 * same title with type 5, so only the type tells the two apart.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.os.Bundle;

import com.velverex.study.velverex.activity.CenterListActivity;

import unnamed.ActionNoParam;

class OpenWonderfulCourseAction implements ActionNoParam {
    final HomeFragmentViewModel viewModel;
    OpenWonderfulCourseAction(HomeFragmentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        Bundle bundle = new Bundle();
        bundle.putString("title","精彩视频");
        bundle.putInt("type",6);
        viewModel.startActivity(CenterListActivity.class,bundle);
    }
}
