/*
 * Click handler held by a ChangePasswordObserver. It closes its activity's change-password popup,
 * then starts ChangePhoneByPhoneActivity.
 */
package com.velverex.study.velverex.activity;

import android.view.View;

class ChangePasswordByPhoneClickListener implements View.OnClickListener {
    final ChangePasswordObserver activity;

    ChangePasswordByPhoneClickListener(ChangePasswordObserver activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.activity.popChangePassword.dismiss();
        activity.activity.startActivity(ChangePhoneByPhoneActivity.class);
    }
}
