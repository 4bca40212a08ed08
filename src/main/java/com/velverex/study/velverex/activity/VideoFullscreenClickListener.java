/*
 * On click, asks the orientation helper of ResourceVideoActivity to rotate to landscape. It then
 * opens the binding's video player in a fullscreen window.
 */
package com.velverex.study.velverex.activity;

import android.view.View;

import unnamed.ActivityResourceVideoBinding;

class VideoFullscreenClickListener implements View.OnClickListener {
    final ResourceVideoActivity activity;

    VideoFullscreenClickListener(ResourceVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //直接横屏
        activity.orientationUtils.resolveByClick();
        //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
        ((ActivityResourceVideoBinding) activity.binding).videoPlayer.startWindowFullscreen(activity, true, true);
    }
}
