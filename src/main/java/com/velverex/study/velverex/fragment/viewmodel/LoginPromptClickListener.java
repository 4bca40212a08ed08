/*
 * Handles the confirm tap on the login prompt shown by FocusShopCommand. It dismisses the popup,
 * then opens LoginActivity through the command's HomeFragmentViewModel.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.view.View;

import com.velverex.study.velverex.activity.LoginActivity;
import com.velverex.study.velverex.weight.popwindow.LoginPopup;

class LoginPromptClickListener implements View.OnClickListener {

    LoginPopup popup;

    FocusShopCommand parent;

    LoginPromptClickListener(FocusShopCommand parent, LoginPopup popup) {
        this.parent = parent;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        parent.viewModel.startActivity(LoginActivity.class);
    }
}
