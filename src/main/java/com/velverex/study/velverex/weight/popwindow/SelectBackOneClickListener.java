/*
 * Click handler for the first back image of a CategoryPopup; it only forwards the click to the
 * caller's BackClickCallback and leaves the popup untouched.
 */
package com.velverex.study.velverex.weight.popwindow;

import android.view.View;

class SelectBackOneClickListener implements View.OnClickListener {
    final CategoryPopup popup;
    final CategoryPopup.BackClickCallback callback;

    SelectBackOneClickListener(CategoryPopup popup, CategoryPopup.BackClickCallback callback) {

        this.popup = popup;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        callback.iClickBack();

    }
}
