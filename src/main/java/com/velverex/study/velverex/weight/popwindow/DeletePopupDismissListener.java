/*
 * Dismisses the DeletePopup it holds on any click; DeletePopup sets it on its cancel label.
 */
package com.velverex.study.velverex.weight.popwindow;

import android.view.View;

 class DeletePopupDismissListener implements View.OnClickListener{
    final DeletePopup popup;

    DeletePopupDismissListener(DeletePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
