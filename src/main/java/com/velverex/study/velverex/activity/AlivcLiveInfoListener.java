/*
 * Reports the Alivc pusher's lifecycle events for AlivcLiveActivity as long toasts. Covered events
 * are preview start and stop; push start, pause, resume, stop and restart; the first previewed
 * frame; frame drops; and bitrate or frame-rate adjustments. Each message begins with a localized
 * string resource, and the drop and adjustment callbacks append the numbers the SDK passes in.
 * Only the first pushed audio/video frame produces no message.
 */
package com.velverex.study.velverex.activity;

import com.alivc.live.pusher.AlivcLivePushInfoListener;
import com.alivc.live.pusher.AlivcLivePusher;
import com.blankj.utilcode.util.ToastUtils;
import com.velverex.study.velverex.R;

class AlivcLiveInfoListener implements AlivcLivePushInfoListener {
    final AlivcLiveActivity activity;

    AlivcLiveInfoListener(AlivcLiveActivity activity) {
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
        ToastUtils.showLong(activity.getString(R.string.first_frame));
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
     * Ter is shown as the target bitrate and both values get a Kps suffix. For example, curBr 800
     * and Ter 600 read as current 800Kps, target 600Kps.
     */
    @Override
    public void onAdjustBitRate(AlivcLivePusher pusher, int curBr, int Ter) {
        //调整码率的回调
        ToastUtils.showLong(activity.getString(R.string.adjust_bitrate) + ", 当前码率：" + curBr
                + "Kps, 目标码率：" + Ter + "Kps");
    }

    /**
     * Same pattern as the bitrate callback but with no unit. For example, curFps 25 and Ter 20 are
     * shown as current 25 and target 20.
     */
    @Override
    public void onAdjustFps(AlivcLivePusher pusher, int curFps, int Ter) {
        //调整帧率的回调
        ToastUtils.showLong(activity.getString(R.string.adjust_fps) + ", 当前帧率：" + curFps
                + ", 目标帧率：" + Ter);
    }

    @Override
    public void onFirstAVFramePushed(AlivcLivePusher alivcLivePusher) {
        //第一个音视频帧推送通知
    }
}
