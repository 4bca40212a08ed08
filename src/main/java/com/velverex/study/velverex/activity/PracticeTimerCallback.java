/*
 * Reacts to the view model's progress value. An answered practice shows it as elapsed seconds,
 * while an unanswered one starts the countdown from it.
 */
package com.velverex.study.velverex.activity;

import android.databinding.Observable;

class PracticeTimerCallback extends Observable.OnPropertyChangedCallback {
    final PracticeActivity activity;

    PracticeTimerCallback(PracticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        if (activity.answered) {
            activity.binding.timeText.setText("用时" + activity.viewModel.progress.get() + "秒");
        } else {
            activity.startTimer(activity.viewModel.progress.get());
        }
    }
}
