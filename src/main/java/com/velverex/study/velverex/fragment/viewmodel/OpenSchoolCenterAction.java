/*
 * Opens SchoolCenterActivity through the owning HomeFragmentViewModel, with no extras, when the
 * bound command fires.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import com.velverex.study.velverex.activity.SchoolCenterActivity;

import unnamed.ActionNoParam;

class OpenSchoolCenterAction implements ActionNoParam {
    final HomeFragmentViewModel viewModel;
    OpenSchoolCenterAction(HomeFragmentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.startActivity(SchoolCenterActivity.class);
    }
}
