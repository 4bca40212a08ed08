/*
 * Click handler that only closes the given popup and leaves the practice screen open. The exit
 * listener, by contrast, also finishes the screen.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.view.View;

import com.velverex.study.velverex.weight.popwindow.LoginPopup;

class PracticePopupDismissListener implements View.OnClickListener {
    final LoginPopup popup;
    final PracticeViewModel viewModel;

    PracticePopupDismissListener(PracticeViewModel practiceViewModel, LoginPopup loginPopup) {
        this.viewModel = practiceViewModel;
        this.popup = loginPopup;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.popup.dismiss();
    }
}
