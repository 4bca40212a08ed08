/*
 * Popup dismiss callback that finishes the practice screen each time the popup closes, however it
 * was dismissed.
 */
package com.velverex.study.velverex.activity.viewmodel;

import unnamed.BasePopup;

class PracticeDismissListener extends BasePopup.OnDismissListener {
    final PracticeViewModel viewModel;

    PracticeDismissListener(PracticeViewModel practiceViewModel) {
        this.viewModel = practiceViewModel;
    }

    @Override // unnamed.BasePopup.OnDismissListener
    public void onDismiss() {
        this.viewModel.finish();
    }
}
