/*
 * Click handler that dismisses the PhotoPickPopup it was built with; that popup attaches it to its
 * cancel text.
 */
package com.velverex.study.velverex.weight.popwindow;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final PhotoPickPopup popup;

    CancelClickListener(PhotoPickPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();

    }
}
