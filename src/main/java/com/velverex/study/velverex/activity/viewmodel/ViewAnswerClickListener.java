/*
 * Click handler that reopens the practice activity for the same paper in answered mode, then
 * dismisses the popup.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.os.Bundle;
import android.view.View;

import com.velverex.study.velverex.activity.PracticeActivity;
import com.velverex.study.velverex.weight.popwindow.DeletePopup;

class ViewAnswerClickListener implements View.OnClickListener {
    final DeletePopup popup;
    final PracticeViewModel viewModel;

    ViewAnswerClickListener(PracticeViewModel practiceViewModel, DeletePopup deletePopup) {
        this.viewModel = practiceViewModel;
        this.popup = deletePopup;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Both extras travel in one Bundle handed to startActivity on the view model.
        Bundle bundle = new Bundle();
        bundle.putInt("paperId", this.viewModel.paperId);
        bundle.putBoolean("answered", true);
        this.viewModel.startActivity(PracticeActivity.class, bundle);
        this.popup.dismiss();
    }
}
