/*
 * Dismisses the LoginPopup it holds on any click; LoginPopup sets it on its cancel view.
 */
package com.velverex.study.velverex.weight.popwindow;

import android.view.View;

 class LoginPopupDismissListener implements View.OnClickListener{
    final LoginPopup popup;

    LoginPopupDismissListener(LoginPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
