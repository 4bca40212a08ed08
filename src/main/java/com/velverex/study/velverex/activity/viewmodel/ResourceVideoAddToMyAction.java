/*
 * Action that shows the login popup to a signed-out user, does nothing while resource is still
 * null, and otherwise passes the resource id to addMyResource.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;

import unnamed.ActionNoParam;

class ResourceVideoAddToMyAction implements ActionNoParam {
    private final ResourceVideoViewModel viewModel;

    ResourceVideoAddToMyAction(ResourceVideoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        if (AppConfig.currentUser == null) {
            viewModel.showLoginPop();
            return;
        }

        if (viewModel.resource.get() == null) return;

        viewModel.addMyResource(viewModel.resource.get().getId());
    }
}
