/*
 * Action that shows the login popup when no user is signed in, and otherwise flips canAddResource
 * so each call alternates its value.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;

import unnamed.ActionNoParam;

class ResourceVideoToggle implements ActionNoParam {
    private final ResourceVideoViewModel viewModel;

    ResourceVideoToggle(ResourceVideoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        if (AppConfig.currentUser == null) {
            viewModel.showLoginPop();
            return;
        }
        viewModel.canAddResource.set(!viewModel.canAddResource.get());
    }
}
