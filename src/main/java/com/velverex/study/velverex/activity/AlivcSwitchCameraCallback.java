/*
 * Switches the Alivc pusher to the other camera when an observed binding property changes on
 * AlivcLiveActivity.
 */
package com.velverex.study.velverex.activity;

import android.databinding.Observable;

class AlivcSwitchCameraCallback extends Observable.OnPropertyChangedCallback {
    final AlivcLiveActivity activity;

    AlivcSwitchCameraCallback(AlivcLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable ob, int propertyId) {
        // A missing pusher is skipped, and any exception from switchCamera is only printed, so a
        // failed switch does not propagate to the caller.
        try {
            if (activity.mAlivcLivePusher!= null) {
                activity.mAlivcLivePusher.switchCamera();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
