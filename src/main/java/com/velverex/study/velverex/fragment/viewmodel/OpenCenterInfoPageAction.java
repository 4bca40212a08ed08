/*
 * Opens CenterInformationActivity through the owning HomeFragmentViewModel and passes no bundle,
 * just as OpenCenterInfoAction does.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import com.velverex.study.velverex.activity.CenterInformationActivity;

import unnamed.ActionNoParam;

class OpenCenterInfoPageAction implements ActionNoParam {
    final HomeFragmentViewModel viewModel;
    OpenCenterInfoPageAction(HomeFragmentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.startActivity(CenterInformationActivity.class);
    }
}
