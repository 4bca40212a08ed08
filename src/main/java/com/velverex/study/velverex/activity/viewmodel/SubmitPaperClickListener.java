/*
 * Confirm handler for the submit popup: it dismisses submitPopup first, then calls submitPaper
 * with false.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.view.View;

class SubmitPaperClickListener implements View.OnClickListener {
    final PracticeViewModel viewModel;

    SubmitPaperClickListener(PracticeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View view) {
        viewModel.submitPopup.dismiss();
        viewModel.submitPaper(false);
    }
}
