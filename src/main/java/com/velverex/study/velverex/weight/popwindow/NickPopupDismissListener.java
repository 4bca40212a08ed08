/*
 * Dismisses the NickPopup it holds on any click; NickPopup sets it on its cancel label.
 */
package com.velverex.study.velverex.weight.popwindow;

import android.view.View;

 class NickPopupDismissListener implements View.OnClickListener{
    final NickPopup popup;

    NickPopupDismissListener(NickPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
