/*
 * Closes the practice screen by calling finish on the view model each time the attached popup is
 * dismissed.
 */
package com.velverex.study.velverex.activity.viewmodel;

import unnamed.BasePopup;

class PracticeFinishDismissListener extends BasePopup.OnDismissListener {
    final PracticeViewModel viewModel;

    PracticeFinishDismissListener(PracticeViewModel practiceViewModel) {
        this.viewModel = practiceViewModel;
    }

    @Override // unnamed.BasePopup.OnDismissListener
    public void onDismiss() {
        this.viewModel.finish();
    }
}
