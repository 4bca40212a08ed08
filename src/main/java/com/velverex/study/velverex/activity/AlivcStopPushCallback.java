/*
 * Stops the stream and then the camera preview for AlivcLiveActivity whenever an observed
 * data-binding property changes.
 */
package com.velverex.study.velverex.activity;

import android.databinding.Observable;

class AlivcStopPushCallback extends Observable.OnPropertyChangedCallback {
    final AlivcLiveActivity activity;

    AlivcStopPushCallback(AlivcLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable ob, int propertyId) {
        // Nothing happens if the activity has no pusher.
        if (activity.mAlivcLivePusher!= null) {
            // Each stop call has its own try block, so an exception from stopPush still lets
            // stopPreview run.
            try {
                activity.mAlivcLivePusher.stopPush();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                activity.mAlivcLivePusher.stopPreview();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
