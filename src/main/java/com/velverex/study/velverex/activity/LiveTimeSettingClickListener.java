/*
 * On click, copies the three fields of an InputPopup into the live broadcast view model. The first
 * two go to setTime on the video's start and end times, and the third goes to selectedIndex.
 */
package com.velverex.study.velverex.activity;

import android.view.View;

import com.velverex.study.velverex.activity.viewmodel.LiveBroadCastViewModel;
import com.velverex.study.velverex.weight.popwindow.InputPopup;

class LiveTimeSettingClickListener implements View.OnClickListener {
    final SpeakButtonObserver liveActivity;
    final InputPopup popWindow;

    LiveTimeSettingClickListener(SpeakButtonObserver liveActivity, InputPopup popWindow) {
        this.liveActivity = liveActivity;
        this.popWindow = popWindow;
    }

    @Override
    public void onClick(View v) {
        // An empty field leaves the earlier value in place. Text such as "12a" makes
        // Long.parseLong throw NumberFormatException.
        if (!"".equals(popWindow.getEt1().getText().toString())) {
            ((LiveBroadCastViewModel) liveActivity.activity.viewModel).videoDetails.getStartTime().setTime(Long.parseLong(popWindow.getEt1().getText().toString()));
        }

        if (!"".equals(popWindow.getEt2().getText().toString())) {
            ((LiveBroadCastViewModel) liveActivity.activity.viewModel).videoDetails.getEndTime().setTime(Long.parseLong(popWindow.getEt2().getText().toString()));
        }

        if (!"".equals(popWindow.getEt3().getText().toString())) {
            ((LiveBroadCastViewModel) liveActivity.activity.viewModel).selectedIndex = Integer.valueOf(popWindow.getEt3().getText().toString());
        }
    }
}
