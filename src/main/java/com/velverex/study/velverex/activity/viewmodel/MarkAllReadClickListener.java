/*
 * Confirm handler for the mark-all-read popup: it dismisses the popup, then calls setAllRead on
 * the NoticeViewModel it reaches through the parent action.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.view.View;

import com.velverex.study.velverex.weight.popwindow.LoginPopup;

class MarkAllReadClickListener implements View.OnClickListener {
    final MarkAllReadAction parent;
    final LoginPopup popup;

    MarkAllReadClickListener(MarkAllReadAction parent, LoginPopup popup){
        this.parent=parent;
        this.popup=popup;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
        parent.viewModel.setAllRead();
    }
}
