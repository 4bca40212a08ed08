/*
 * Restarts live playback when the observed property changes. If the player view exists and the
 * activity has permission, it loads the URL held in the view model's price field and starts
 * playing.
 */
package com.velverex.study.velverex.activity;

import android.databinding.Observable;

import com.blankj.utilcode.util.LogUtils;

class LiveBroadCastReplayCallback extends Observable.OnPropertyChangedCallback {
    final LiveBroadCastActivity activity;

    LiveBroadCastReplayCallback(LiveBroadCastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        if ((activity.binding).videoPlayer != null) {
            ( activity.viewModel).videoDetails.getCourseType();
            // Without hasPermission nothing is played, even when the player view exists.
            if ( activity.hasPermission) {
                LogUtils.w("------------重新播放");
                ( activity.binding).videoPlayer.setUp(( activity.viewModel).price.get(), false, "");
                ( activity.binding).videoPlayer.startPlayLogic();
            }
        }
    }
}
