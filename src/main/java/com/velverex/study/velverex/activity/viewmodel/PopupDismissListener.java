/*
 * Click listener that dismisses the LoginPopup passed at construction. It also keeps the
 * PracticeViewModel handed in with the popup.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.view.View;

import com.velverex.study.velverex.weight.popwindow.LoginPopup;

class PopupDismissListener implements View.OnClickListener {
    final PracticeViewModel viewModel;
    final LoginPopup popup;

    PopupDismissListener(PracticeViewModel viewModel, LoginPopup popup) {
        this.viewModel = viewModel;
        this.popup = popup;
    }


    @Override
    public void onClick(View view) {
        popup.dismiss();
    }
}
