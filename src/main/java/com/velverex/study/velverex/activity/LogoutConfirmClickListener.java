/*
 * Handles the confirm button of the popup shown after a password change: it dismisses the popup,
 * removes the stored entry under AppConfig.userKey, calls finish() on each activity in
 * ActivityUtils' list, then starts LoginActivity.
 */
package com.velverex.study.velverex.activity;

import android.app.Activity;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.weight.popwindow.LoginPopup;

class LogoutConfirmClickListener implements View.OnClickListener {
    final PasswordChangedCallback owner;
    final LoginPopup popup;

    LogoutConfirmClickListener(PasswordChangedCallback owner, LoginPopup popup) {
        this.owner = owner;
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
        com.blankj.utilcode.util.SPUtils.getInstance().remove(AppConfig.userKey);
        for (int i = 0; i < ActivityUtils.getActivityList().size(); i++) {
            ((Activity) ActivityUtils.getActivityList().get(i)).finish();
        }
        // Started from the change-password activity held by the callback, after finish() was
        // requested on every listed activity, that one included.
        owner.activity.startActivity(LoginActivity.class);
    }
}
