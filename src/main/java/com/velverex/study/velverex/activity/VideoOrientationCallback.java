/*
 * Links the video player's lock button to the activity's automatic rotation.
 */
package com.velverex.study.velverex.activity;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;

class VideoOrientationCallback implements LockClickListener {
    final ResourceVideoActivity activity;

    VideoOrientationCallback(ResourceVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v, boolean lock) {
        // Locking disables the orientation helper and unlocking re-enables it. If the helper has
        // not been created yet, the click is ignored.
        if (activity.orientationUtils != null) {
            activity.orientationUtils.setEnable(!lock);
        }
    }
}
