/*
 * Ties permission to rotate the screen to the player's lock button.
 */
package com.velverex.study.velverex.activity;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;

/**
 * 锁定旋转状态改变回调
 *
 */
class LiveBroadCastLockListener implements LockClickListener {
    final LiveBroadCastActivity activity;

    LiveBroadCastLockListener(LiveBroadCastActivity activity) {
        this.activity = activity;
    }

    /**
     * 回调参数 lock-是否锁屏
     */
    @Override
    public void onClick(View v, boolean lock) {
        // Locking turns orientation changes off and unlocking turns them back on; nothing happens
        // if orientationUtils has not been created.
        if (activity.orientationUtils != null) {
            activity.orientationUtils.setEnable(!lock);
        }
    }
}
