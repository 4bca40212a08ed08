/*
 * Gallery option of the photo picker popup: it opens the image gallery, then closes the popup.
 */
package com.velverex.study.velverex.activity;

import android.view.View;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * 相册选取
 */
class PictureGalleryClickListener implements View.OnClickListener {
    final SettingPopupObserver observer;

    PictureGalleryClickListener(SettingPopupObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onClick(View v) {
        // The gallery uses a three-column grid with no camera tile, preview enabled and .png
        // format, and the result returns under request code 188, the same one the camera option
        // uses.
        PictureSelector.create(observer.activity)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(1)
                .imageSpanCount(3)
                .isCamera(false)
                .previewImage(true)
                .imageFormat(".png")
                .forResult(188);
        observer.activity.popTakePic.dismiss();
    }
}
