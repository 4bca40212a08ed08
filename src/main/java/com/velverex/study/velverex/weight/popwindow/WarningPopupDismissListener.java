/*
 * Dismisses the WarningPopup it holds on any click; WarningPopup sets it on its cancel label.
 */
package com.velverex.study.velverex.weight.popwindow;

import android.view.View;

 class WarningPopupDismissListener implements View.OnClickListener{
    final WarningPopup popup;

    WarningPopupDismissListener(WarningPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
