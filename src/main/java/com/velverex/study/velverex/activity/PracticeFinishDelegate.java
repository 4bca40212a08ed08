/*
 * When the practice countdown ends, the paper is submitted through the view model with true.
 * Nothing happens if the time view or the view model is already gone.
 */
package com.velverex.study.velverex.activity;

import com.velverex.study.velverex.utils.CountDownTimerUtils;

class PracticeFinishDelegate implements CountDownTimerUtils.FinishDelegate {
    final PracticeActivity activity;

    PracticeFinishDelegate(PracticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        if (activity.binding.timeText == null || activity.viewModel == null) {
            return;
        }
        activity.viewModel.submitPaper(true);
    }
}
