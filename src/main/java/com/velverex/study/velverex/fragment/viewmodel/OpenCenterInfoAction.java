/*
 * Opens CenterInformationActivity through the owning HomeFragmentViewModel, with no bundle, when
 * the bound command fires.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import com.velverex.study.velverex.activity.CenterInformationActivity;

import unnamed.ActionNoParam;

class OpenCenterInfoAction implements ActionNoParam {
    final HomeFragmentViewModel viewModel;
    OpenCenterInfoAction(HomeFragmentViewModel viewModel) {
        this.viewModel = viewModel;
    }
    @Override
    public void call() {
        viewModel.startActivity(CenterInformationActivity.class);
    }
}
