/*
 * Action that flips the view model's collected flag on every call, with no login check, unlike
 * ResourceVideoToggle.
 */
package com.velverex.study.velverex.activity.viewmodel;

import unnamed.ActionNoParam;

class ResourceVideoHeaderToggle implements ActionNoParam {
    private final ResourceVideoViewModel viewModel;

    ResourceVideoHeaderToggle(ResourceVideoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.collected.set(!viewModel.collected.get());
    }
}
