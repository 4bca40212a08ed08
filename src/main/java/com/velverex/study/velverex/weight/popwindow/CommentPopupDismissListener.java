/*
 * Click listener that dismisses the CommentPopup it was built with; CommentPopup installs it on
 * its cancel button.
 */
package com.velverex.study.velverex.weight.popwindow;

import android.view.View;

 class CommentPopupDismissListener implements View.OnClickListener{
    final CommentPopup popup;

    CommentPopupDismissListener(CommentPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
