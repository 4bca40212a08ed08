/*
 * Reports the Alivc pusher's lifecycle events for LiveBroadCastActivity as long toasts built from
 * localized strings. Covered events are preview start and stop; push start, pause, resume, stop
 * and restart; and frame drops. The first previewed frame, bitrate and frame-rate adjustments and
 * the first pushed audio/video frame have empty bodies, so they show nothing.
 */
package com.velverex.study.velverex.activity;

import com.alivc.live.pusher.AlivcLivePushInfoListener;
import com.alivc.live.pusher.AlivcLivePusher;
import com.blankj.utilcode.util.ToastUtils;
import com.velverex.study.velverex.R;

class LiveBroadcastInfoListener implements AlivcLivePushInfoListener {
    final LiveBroadCastActivity activity;

    LiveBroadcastInfoListener(LiveBroadCastActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onPreviewStarted(AlivcLivePusher pusher) {
        // 预览开始的回调
        ToastUtils.showLong(activity.getString(R.string.start_preview));
    }

    @Override
    public void onPreviewStoped(AlivcLivePusher pusher) {
        // 预览停止的回调
        ToastUtils.showLong(activity.getString(R.string.stop_preview));
    }

    @Override
    public void onPushStarted(AlivcLivePusher pusher) {
        // 推流开始的回调
        ToastUtils.showLong(activity.getString(R.string.start_push));
    }

    @Override
    public void onPushPauesed(AlivcLivePusher pusher) {
        // 推流暂停的回调
        ToastUtils.showLong(activity.getString(R.string.pause_push));
    }

    @Override
    public void onPushResumed(AlivcLivePusher pusher) {
        //推流恢复的回调
        ToastUtils.showLong(activity.getString(R.string.resume_push));
    }

    @Override
    public void onPushStoped(AlivcLivePusher pusher) {
        //推流停止回调
        ToastUtils.showLong(activity.getString(R.string.stop_push));
    }

    @Override
    public void onPushRestarted(AlivcLivePusher pusher) {
        //推流重启
        ToastUtils.showLong(activity.getString(R.string.restart_success));
    }

    @Override
    public void onFirstFramePreviewed(AlivcLivePusher pusher) {
        //首帧显示
    }

    /**
     * The before and after counts are appended as labelled numbers. For example, countBef 12 and
     * countAft 5 give the drop_frame text followed by a before value of 12 and an after value of
     * 5.
     */
    @Override
    public void onDropFrame(AlivcLivePusher pusher, int countBef, int countAft) {
        //丢帧通知
        ToastUtils.showLong(activity.getString(R.string.drop_frame) + ", 丢帧前：" + countBef + ", 丢帧后：" + countAft);
    }

    /**
     * The SDK passes the current and target values here, but this screen does not show them to the
     * user.
     */
    @Override
    public void onAdjustBitRate(AlivcLivePusher pusher, int curBr, int Ter) {
        //调整码率的回调
    }

    @Override
    public void onAdjustFps(AlivcLivePusher pusher, int curFps, int Ter) {
        //调整帧率的回调
    }

    @Override
    public void onFirstAVFramePushed(AlivcLivePusher alivcLivePusher) {
        //第一个音视频帧推送通知
    }
}
