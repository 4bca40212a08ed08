/*
 * Click handler for the login popup. It closes the view model's loginPopup first and then calls
 * startLogin on the same view model.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.view.View;

class LoginClickListener implements View.OnClickListener {
    final LiveBroadCastViewModel viewModel;

    LoginClickListener(LiveBroadCastViewModel liveBroadCastViewModel) {
        this.viewModel = liveBroadCastViewModel;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.viewModel.loginPopup.dismiss();
        this.viewModel.startLogin();
    }
}
