/*
 * Switches the live video to landscape fullscreen on click. orientationUtils rotates the screen
 * first, then the player opens its fullscreen window with the action bar and status bar hidden.
 */
package com.velverex.study.velverex.activity;

import android.view.View;

class LiveBroadCastFullscreenClickListener implements View.OnClickListener {
    final LiveBroadCastActivity activity;

    LiveBroadCastFullscreenClickListener(LiveBroadCastActivity activity) {
        this.activity = activity;
    }

    /**
     * 全屏
     */
    @Override
    public void onClick(View v) {
        //直接横屏
        activity.orientationUtils.resolveByClick();
        //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
        activity.binding.videoPlayer.startWindowFullscreen(activity, true, true);
    }
}
