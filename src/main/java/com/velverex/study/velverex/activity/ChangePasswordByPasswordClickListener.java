/*
 * Click handler held by a ChangePasswordObserver. It dismisses the change-password popup of that
 * observer's activity, then opens ChangePhoneByPasswordActivity.
 */
package com.velverex.study.velverex.activity;

import android.view.View;

class ChangePasswordByPasswordClickListener implements View.OnClickListener {
    final ChangePasswordObserver activity;

    ChangePasswordByPasswordClickListener(ChangePasswordObserver activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.activity.popChangePassword.dismiss();
        activity.activity.startActivity(ChangePhoneByPasswordActivity.class);
    }
}
