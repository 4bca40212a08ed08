/*
 * Click handler for the resource video's login popup that dismisses the popup first and then
 * starts login through the view model.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.view.View;

class ResourceVideoLoginPopClick implements View.OnClickListener {
    private final ResourceVideoViewModel viewModel;

    ResourceVideoLoginPopClick(ResourceVideoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View v) {
        viewModel.loginPopup.dismiss();
        viewModel.startLogin();
    }
}
