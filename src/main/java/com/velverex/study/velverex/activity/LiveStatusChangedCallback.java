/*
 * Reacts to property changes by reading playState and laying out the live screen for it. State 0
 * hides the live layout and releases the player; 1 requests fresh live status and shows the live
 * layout once the start time has passed; 2 hides the live layout; 3 shows the replay layout with a
 * cover image. Other values change nothing.
 */
package com.velverex.study.velverex.activity;

import android.databinding.Observable;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.velverex.study.velverex.entity.LiveStatusBean;

import java.util.Date;

/**
 * 直播状态变化处理
 */
class LiveStatusChangedCallback extends Observable.OnPropertyChangedCallback {
    final LiveBroadCastActivity activity;

    LiveStatusChangedCallback(LiveBroadCastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable observable, int i) {
        // When isRecord is set, the callback returns before reading any state, leaving every
        // layout as it is.
        if (activity.isRecord) return;
        int state = activity.viewModel.playState.get();
        LogUtils.w("状态更变执行 ：" + state);
        // 开始时间未到时按状态 0 处理
        if (activity.viewModel != null && activity.viewModel.videoDetails != null
                && activity.viewModel.videoDetails.getStartTime().getTime() > new Date().getTime()
                && state == 3) {
            // For example, state 3 arriving with startTime 5000 ms while now is 4000 ms is handled
            // as 0: the player is released, the live layout hidden and the replay layout left
            // untouched.
            state = 0;
        }
        switch (state) {
            // 直播未开始
            case 0:
                if (activity.viewModel != null && activity.viewModel.liveStatus != null
                        && activity.viewModel.liveStatus.get() != null) {
                    activity.binding.videoPlayer.getStartButton().setVisibility(View.GONE);
                }
                activity.binding.videoPlayer.release();
                activity.binding.videoPlayer.getStartButton().setVisibility(View.GONE);
                activity.binding.liveLayout.setVisibility(View.GONE);
                break;
            case 1:
                // The live status request is issued first; the layout check then compares now with
                // startTime, so the live layout shows only after the broadcast has begun.
                activity.viewModel.getLiveStatus(activity.videoId);
                activity.binding.replayLayout.setVisibility(View.GONE);
                if (new Date().getTime() > activity.viewModel.videoDetails.getStartTime().getTime()) {
                    activity.binding.liveLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.binding.liveLayout.setVisibility(View.GONE);
                }
                break;
            case 2:
                activity.binding.liveLayout.setVisibility(View.GONE);
                break;
            case 3:
                activity.binding.liveLayout.setVisibility(View.GONE);
                activity.binding.replayLayout.setVisibility(View.VISIBLE);
                activity.binding.errorLayout.setVisibility(View.GONE);

                if (activity.viewModel != null && activity.viewModel.liveStatus != null
                        && activity.viewModel.liveStatus.get() != null) {
                    LiveStatusBean statusBean = activity.viewModel.liveStatus.get();
                    //增加封面
                    ImageView imageView = new ImageView(activity);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    Glide.with(activity)
                            .load(statusBean.getPhoto())
                            .into(imageView);
                    activity.binding.videoPlayer.setThumbImageView(imageView);
                    activity.binding.videoPlayer.getStartButton().setVisibility(View.GONE);
                }
                activity.binding.videoPlayer.getCurrentPlayer().release();
                activity.binding.videoPlayer.getStartButton().setVisibility(View.GONE);
                break;
        }
    }
}
