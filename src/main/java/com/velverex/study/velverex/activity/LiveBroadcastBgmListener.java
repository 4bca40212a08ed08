/*
 * Receives background-music playback events from the Alivc live pusher on behalf of
 * LiveBroadCastActivity. Every callback here has an empty body. As a result, music start, stop,
 * pause, resume, progress ticks, open failures and online download timeouts cause no reaction in
 * the app.
 */
package com.velverex.study.velverex.activity;

import com.alivc.live.pusher.AlivcLivePushBGMListener;

class LiveBroadcastBgmListener implements AlivcLivePushBGMListener {
    final LiveBroadCastActivity activity;

    LiveBroadcastBgmListener(LiveBroadCastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStarted() {
        //背景音开始播放的回调
    }

    @Override
    public void onStoped() {
        //背景音播放结束的回调
    }

    @Override
    public void onPaused() {
        //背景音被暂停的回调
    }

    @Override
    public void onResumed() {
        //背景音恢复播放的回调
    }

    @Override
    public void onProgress(long progress, long duration) {
        //背景音播放的进度回调
    }

    @Override
    public void onOpenFailed() {
        //背景音打开失败的回调
    }

    @Override
    public void onDownloadTimeout() {
        //背景音在线下载超时的回调
    }
}
