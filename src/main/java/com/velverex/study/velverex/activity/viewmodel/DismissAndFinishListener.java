/*
 * Handles the single button of the feedback success popup: it dismisses the popup, then finishes
 * the suggestion screen through the observer's owning SubmitFeedbackAction.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.view.View;

import com.velverex.study.velverex.weight.popwindow.LoginPopup;

class DismissAndFinishListener implements View.OnClickListener {
    final FeedbackSuccessObserver parentObserver;
    final LoginPopup popup ;

    DismissAndFinishListener(FeedbackSuccessObserver parentObserver, LoginPopup popup) {
        this.parentObserver = parentObserver;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        parentObserver.owner.viewModel.finish();
    }
}
