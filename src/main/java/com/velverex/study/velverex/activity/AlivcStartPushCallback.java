/*
 * Starts live streaming from AlivcLiveActivity when an observed data-binding property changes. It
 * shows the camera preview in the layout's preview view and then pushes to the activity's push
 * URL.
 */
package com.velverex.study.velverex.activity;

import android.databinding.Observable;

import com.blankj.utilcode.util.ToastUtils;

import unnamed.ActivityAlivcliveBinding;

class AlivcStartPushCallback extends Observable.OnPropertyChangedCallback {
    final AlivcLiveActivity activity;

    AlivcStartPushCallback(AlivcLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable ob, int propertyId) {
        // A repeated trigger while already pushing only shows a short toast, so a running stream
        // is not started a second time.
        if (activity.mAlivcLivePusher.isPushing()) {
            ToastUtils.showShort("正在直播");
            return;
        }
        // Preview is started before the push. An exception from either call is printed and
        // otherwise ignored.
        try {
            activity.mAlivcLivePusher.startPreview(((ActivityAlivcliveBinding) activity.binding).previewView);
            activity.mAlivcLivePusher.startPush(activity.mPushUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
