/*
 * Handles the confirm button of the login prompt opened from the comment screen. It closes that
 * popup and opens LoginActivity from the owner callback's activity.
 */
package com.velverex.study.velverex.activity;

import android.view.View;

import com.velverex.study.velverex.weight.popwindow.LoginPopup;

class LoginPopupClickListener implements View.OnClickListener {
    final RecourseCommentCallback owner;
    final LoginPopup popup;

    LoginPopupClickListener(RecourseCommentCallback owner, LoginPopup popup) {
        this.owner = owner;
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        // The popup is the one passed in by the constructor, so each prompt closes only itself.
        popup.dismiss();
        owner.activity.startActivity(LoginActivity.class);
    }
}
