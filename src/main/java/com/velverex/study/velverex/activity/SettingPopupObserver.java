/*
 * Shows the photo picker popup each time the observed property changes. The popup is built once,
 * kept on SettingActivity.popTakePic and reused; both option listeners receive this observer and
 * reach the activity through its activity field.
 */
package com.velverex.study.velverex.activity;

import android.databinding.Observable;

import com.velverex.study.velverex.weight.popwindow.PhotoPickPopup;

/**
 * 显示拍照/相册选图弹窗
 */
class SettingPopupObserver extends Observable.OnPropertyChangedCallback {
    final SettingActivity activity;

    SettingPopupObserver(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        // Listeners are attached only when the popup is created, so a reused popup keeps its first
        // wiring.
        if (activity.popTakePic == null) {
            activity.popTakePic = new PhotoPickPopup(activity);
            activity.popTakePic.getTvTakePic()
                    .setOnClickListener(new PictureCameraClickListener(this));
            activity.popTakePic.getTvChoosePic()
                    .setOnClickListener(new PictureGalleryClickListener(this));
            activity.popTakePic.showPopupWindow();
        } else {
            activity.popTakePic.showPopupWindow();
        }
    }
}
