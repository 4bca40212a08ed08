/*
 * Player event listener for the live broadcast screen. Most callbacks only write a log line.
 * onPrepared and onClickResume hide the error overlay, and onPlayError decides whether to show
 * that overlay from the broadcast's time window and play state, then swaps in a cover image and
 * releases the player. It keeps no state of its own and reads what it needs from
 * LiveBroadCastActivity and its view model.
 */
package com.velverex.study.velverex.activity;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;

import java.util.Date;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

class LivePlayerCallback implements VideoAllCallBack {
    final LiveBroadCastActivity activity;

    LivePlayerCallback(LiveBroadCastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStartPrepared(String x, Object... y) {
        // Log-only callbacks like this one leave the screen unchanged; only onPrepared,
        // onClickResume and onPlayError touch views.
        LogUtils.w("-------setVideoAllCallBack");
    }

    @Override
    public void onPrepared(String x, Object... y) {
        LogUtils.w("-------onPrepared");
        // Hides the error overlay once the stream is ready, clearing any overlay left by an
        // earlier onPlayError.
        if (activity.binding.errorLayout != null) {
            activity.binding.errorLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClickStartIcon(String x, Object... y) {
        LogUtils.w("-------onClickStartIcon");
    }

    @Override
    public void onClickStartError(String x, Object... y) {
        LogUtils.w("-------onClickStartError");
    }

    @Override
    public void onClickStop(String x, Object... y) {
        LogUtils.w("-------onClickStop");
    }

    @Override
    public void onClickStopFullscreen(String x, Object... y) {
        LogUtils.w("-------onClickStopFullscreen");
    }

    @Override
    public void onClickResume(String x, Object... y) {
        // Resuming hides the error overlay the same way onPrepared does.
        if (activity.binding.errorLayout != null) {
            activity.binding.errorLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClickResumeFullscreen(String x, Object... y) {
        LogUtils.w("-------onClickResumeFullscreen");
    }

    @Override
    public void onClickSeekbar(String x, Object... y) {
        LogUtils.w("-------onClickSeekbar");
    }

    @Override
    public void onClickSeekbarFullscreen(String x, Object... y) {
        LogUtils.w("-------onClickSeekbarFullscreen");
    }

    @Override
    public void onAutoComplete(String x, Object... y) {
        LogUtils.w("-------onAutoComplete");
    }

    @Override
    public void onEnterFullscreen(String x, Object... y) {
        LogUtils.w("-------onEnterFullscreen");
    }

    @Override
    public void onQuitFullscreen(String x, Object... y) {
        LogUtils.w("-------onQuitFullscreen");
    }

    @Override
    public void onQuitSmallWidget(String x, Object... y) {
        LogUtils.w("-------onQuitSmallWidget");
    }

    @Override
    public void onEnterSmallWidget(String x, Object... y) {
        LogUtils.w("-------onEnterSmallWidget");
    }

    @Override
    public void onTouchScreenSeekVolume(String x, Object... y) {
        LogUtils.w("-------onTouchScreenSeekVolume");
    }

    @Override
    public void onTouchScreenSeekPosition(String x, Object... y) {
        LogUtils.w("-------onTouchScreenSeekPosition");
    }

    @Override
    public void onTouchScreenSeekLight(String x, Object... y) {
        LogUtils.w("-------onTouchScreenSeekLight");
    }

    @Override
    public void onPlayError(String x, Object... y) {

        if (activity.binding.errorLayout != null) {
            // The overlay appears only when now is strictly after startTime, strictly before
            // endTime, and playState is 1. For example, with start at 1000 ms and end at 2000 ms,
            // an error at 1500 shows it, while one at 2500 leaves its visibility as it was.
            if (activity.viewModel.videoDetails.getStartTime().getTime() - new Date().getTime() < 0) {
                Long currentTime = new Date().getTime();
                if (currentTime > activity.viewModel.videoDetails.getStartTime().getTime()
                        && currentTime < activity.viewModel.videoDetails.getEndTime().getTime()) {
                    if (activity.viewModel.playState.get() == 1) {
                        activity.binding.errorLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        LogUtils.w("-------onPlayError");
        // Whatever the overlay decision, a new ImageView loaded by Glide from the live status
        // photo becomes the player's thumbnail, and the player is then released.
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(activity)
                .load(activity.viewModel.liveStatus.get().getPhoto())
                .into(imageView);
        activity.binding.videoPlayer.setThumbImageView(imageView);
        activity.binding.videoPlayer.release();
    }

    @Override
    public void onClickStartThumb(String x, Object... y) {
        LogUtils.w("-------onClickStartThumb");
    }

    @Override
    public void onClickBlank(String x, Object... y) {
        LogUtils.w("-------onClickBlank");
    }

    @Override
    public void onClickBlankFullscreen(String x, Object... y) {
        LogUtils.w("-------onClickBlankFullscreen");
    }
}
