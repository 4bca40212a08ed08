/*
 * Camera option of the photo picker popup: it opens the camera for an image and closes the popup.
 */
package com.velverex.study.velverex.activity;

import android.view.View;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * 拍照
 */
class PictureCameraClickListener implements View.OnClickListener {
    final SettingPopupObserver observer;

    PictureCameraClickListener(SettingPopupObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onClick(View v) {
        // Request code 188 is shared with the gallery option, so both results come back to
        // SettingActivity under one code.
        PictureSelector.create(observer.activity)
                .openCamera(PictureMimeType.ofImage())
                .forResult(188);
        observer.activity.popTakePic.dismiss();
    }
}
