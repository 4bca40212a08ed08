/*
 * Opens OrganizationActivity2 through HomeFragmentViewModel.startActivity with no extras each time
 * it is invoked.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import com.velverex.study.velverex.activity.OrganizationActivity2;

import unnamed.ActionNoParam;

class OrganizationCommand implements ActionNoParam {

    HomeFragmentViewModel viewModel;

    OrganizationCommand(HomeFragmentViewModel viewModel){
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.startActivity(OrganizationActivity2.class);
    }
}
