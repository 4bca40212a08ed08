/*
 * Handles the confirm button of the popup that asks whether to begin a paper. It closes the popup,
 * then opens PracticeActivity.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.os.Bundle;
import android.view.View;

import com.velverex.study.velverex.activity.PracticeActivity;
import com.velverex.study.velverex.weight.popwindow.DeletePopup;

class PaperStartClickListener implements View.OnClickListener {

    final PaperStatusObserver parent;

    final DeletePopup popup;

    PaperStartClickListener(PaperStatusObserver parent, DeletePopup popup) {
        this.parent = parent;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        Bundle bundle = new Bundle();
        // The paper id and user name are the ones the creating PaperStatusObserver was built with.
        // "answered" is false here, where PaperAnswerClickListener sends true.
        bundle.putInt("paperId", parent.paperId);
        bundle.putString("userName", parent.userName);
        bundle.putBoolean("answered", false);
        parent.viewModel.startActivity(PracticeActivity.class, bundle);
    }
}
