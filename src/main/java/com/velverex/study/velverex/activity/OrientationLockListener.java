/*
 * Ties the player's lock button to the orientation helper: while the screen is locked, automatic
 * rotation is disabled, and unlocking re-enables it.
 */
package com.velverex.study.velverex.activity;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;

class OrientationLockListener implements LockClickListener {
    final CourseVideoActivity activity;

    OrientationLockListener(CourseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view, boolean lock) {
        //配置屏幕是否横屏
        if (activity.orientationUtils != null) {
            activity.orientationUtils.setEnable(!lock);
        }
    }
}
