/*
 * Shows the nickname popup each time the observed property changes.
 */
package com.velverex.study.velverex.activity;

import android.databinding.Observable;

import com.velverex.study.velverex.weight.popwindow.NickPopup;

class NickNamePopCallback extends Observable.OnPropertyChangedCallback {
    final SettingActivity activity;

    NickNamePopCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        // The popup and its save listener are created once and kept in activity.popNickName.
        // SaveNickClickListener then reads the popup's text and dismisses it through that field.
        if (activity.popNickName == null) {
            activity.popNickName = new NickPopup(activity);
            activity.popNickName.getTvSure().setOnClickListener(new SaveNickClickListener(this));
            activity.popNickName.showPopupWindow();
        } else {
            activity.popNickName.showPopupWindow();
        }
    }
}
