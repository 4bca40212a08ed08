/*
 * Click handler that dismisses the ListPopup it was built with; ListPopup attaches it to its close
 * text.
 */
package com.velverex.study.velverex.weight.popwindow;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final ListPopup popup;

    CloseClickListener(ListPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
    }
}
