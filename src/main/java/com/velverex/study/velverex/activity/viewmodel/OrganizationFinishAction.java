/*
 * Closes the organization screen. Before the view model finishes, every section of the shared
 * refresh state is marked for reload, so the flags are set while this screen closes.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;

import unnamed.ActionNoParam;

class OrganizationFinishAction implements ActionNoParam {
    final OrganizationViewModel organizationViewModel;
    OrganizationFinishAction(OrganizationViewModel organizationViewModel) {
        this.organizationViewModel = organizationViewModel;
    }

    @Override
    public void call() {
        AppConfig.refreshBean.setAll2Refresh();
        organizationViewModel.finish();
    }
}
