/*
 * Click handler for an exit popup on the practice screen. It dismisses the given popup first, then
 * finishes the screen through the view model.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.view.View;

import com.velverex.study.velverex.weight.popwindow.LoginPopup;

class PracticeExitClickListener implements View.OnClickListener {
    final LoginPopup popup;
    final PracticeViewModel viewModel;

    PracticeExitClickListener(PracticeViewModel practiceViewModel, LoginPopup loginPopup) {
        this.viewModel = practiceViewModel;
        this.popup = loginPopup;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.popup.dismiss();
        this.viewModel.finish();
    }
}
