/*
 * Reloads the activity's video player each time the observed view-model value changes, passing
 * subtitleText as the source to setUp. Only the first load consults AppConfig.autoPlayMode and the
 * current network; every later load starts playback immediately. The activity's isFirstPlay flag
 * carries that state between calls.
 */
package com.velverex.study.velverex.activity;

import android.databinding.Observable;

import com.blankj.utilcode.util.NetworkUtils;
import com.velverex.study.velverex.activity.viewmodel.CourseVideoViewModel;
import com.velverex.study.velverex.AppConfig;

//监听播放器播放。准备工作
class CourseVideoPlayCallback extends Observable.OnPropertyChangedCallback {
    final CourseVideoActivity activity;

    CourseVideoPlayCallback(CourseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        //视频可能每次播放一个,则重新准备播放器
        if (activity.binding.videoPlayer != null) {
            // Setup runs before any start call, so the player holds the newest source whether or
            // not it then plays.
            activity.binding.videoPlayer.setUp(((CourseVideoViewModel)activity.viewModel).subtitleText.get(), true, "");
            // Auto-play rules apply only to the first video; later changes always start playing.
            // When autoPlayMode is neither 1 nor 2, the first video is set up but never started.
            if (activity.isFirstPlay){
                // The flag is cleared before the switch so the mode check happens once, even when
                // the network test fails and the first video stays paused.
                activity.isFirstPlay = false;
                switch (AppConfig.autoPlayMode){
                    case 1:
                        //仅WiFi下自动播放
                        if (NetworkUtils.isWifiAvailable()){
                            activity.binding.videoPlayer.startPlayLogic();
                        }
                        break;
                    case 2:
                        //WiFi或移动网络下自动播放
                        if (NetworkUtils.isWifiAvailable()||NetworkUtils.isMobileData()){
                            activity.binding.videoPlayer.startPlayLogic();
                        }
                        break;
                }
            }else {
                activity.binding.videoPlayer.startPlayLogic();
            }
        }
    }
}
