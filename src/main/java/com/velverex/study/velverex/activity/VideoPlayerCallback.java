/*
 * Listens to player events for the course video. Once a video is prepared, rotation is enabled and
 * the activity is marked as playing. Leaving fullscreen logs the event arguments and returns the
 * screen to portrait.
 */
package com.velverex.study.velverex.activity;

import com.shuyu.gsyvideoplayer.utils.Debuger;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

class VideoPlayerCallback extends GSYSampleCallBack {
    final CourseVideoActivity activity;

    VideoPlayerCallback(CourseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        super.onPrepared(url, objects);
        activity.orientationUtils.setEnable(true);
        // isPlay becomes true only once a video has been prepared.
        activity.isPlay = true;
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        super.onQuitFullscreen(url, objects);
        Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);
        Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);
        if (activity.orientationUtils != null) {
            activity.orientationUtils.backToProtVideo();
        }
    }
}
