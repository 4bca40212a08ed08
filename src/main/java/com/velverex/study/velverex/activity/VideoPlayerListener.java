/*
 * Reacts to GSY video player events for ResourceVideoActivity. Once the video is prepared, it
 * enables rotation and sets the activity's isPlay flag. On leaving fullscreen, it logs the event
 * and returns the orientation helper to portrait.
 */
package com.velverex.study.velverex.activity;

import com.shuyu.gsyvideoplayer.utils.Debuger;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

class VideoPlayerListener extends GSYSampleCallBack {
    final ResourceVideoActivity activity;

    VideoPlayerListener(ResourceVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        // The base callback runs first, then the activity's rotation and isPlay state are updated.
        super.onPrepared(url, objects);
        //开始播放了才能旋转和全屏
        activity.orientationUtils.setEnable(true);
        activity.isPlay = true;
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        super.onQuitFullscreen(url, objects);
        // Indexes objects[0] and objects[1] directly, so this requires the player to pass at least
        // two extra arguments when fullscreen ends.
        Debuger.printfError("***** " + "onQuitFullscreen" + " **** " + objects[0]);
        Debuger.printfError("***** " + "onQuitFullscreen" + " **** " + objects[1]);
        if (activity.orientationUtils != null) {
            activity.orientationUtils.backToProtVideo();
        }
    }
}
