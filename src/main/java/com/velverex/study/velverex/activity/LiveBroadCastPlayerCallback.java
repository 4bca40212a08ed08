/*
 * Reacts to video player events for LiveBroadCastActivity. Once the video is prepared, it enables
 * rotation and marks the activity as playing. After fullscreen is left, it returns the orientation
 * through orientationUtils.
 */
package com.velverex.study.velverex.activity;

import com.shuyu.gsyvideoplayer.utils.Debuger;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

class LiveBroadCastPlayerCallback extends GSYSampleCallBack {
    final LiveBroadCastActivity activity;

    LiveBroadCastPlayerCallback(LiveBroadCastActivity activity) {
        this.activity = activity;
    }

    /**
     * onPrepared -准备播放
     */
    @Override
    public void onPrepared(String url, Object... objects) {
        super.onPrepared(url, objects);
        //开始播放了才能旋转和全屏
        activity.orientationUtils.setEnable(true);
        // isPlay becomes true here, after the player reports it is prepared, not when playback is
        // first requested.
        activity.isPlay = true;
    }

    /**
     * onQuitFullscreen - 退出全屏
     */
    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        super.onQuitFullscreen(url, objects);
        // Requires the player to pass at least two extra objects, since indexes 0 and 1 are read
        // directly.
        Debuger.printfError("***** " + "onQuitFullscreen" + " **** " + objects[0]);
        Debuger.printfError("***** " + "onQuitFullscreen" + " **** " + objects[1]);
        if (activity.orientationUtils != null) {
            activity.orientationUtils.backToProtVideo();
        }
    }
}
