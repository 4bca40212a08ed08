package com.velverex.study.velverex.activity;

import android.databinding.Observable;

import com.velverex.study.velverex.weight.popwindow.InputPopup;

/**
 * Test helper of the live screen: each change opens an input popup whose button overrides the
 * course start/end time and the selected index (LiveTimeSettingClickListener).
 */
class SpeakButtonObserver extends Observable.OnPropertyChangedCallback {
    final LiveBroadCastActivity activity;

    SpeakButtonObserver(LiveBroadCastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable observable, int i) {
        InputPopup popup = new InputPopup(activity);
        popup.getBtn().setOnClickListener(new LiveTimeSettingClickListener(this, popup));
        popup.showPopupWindow();
    }
}
