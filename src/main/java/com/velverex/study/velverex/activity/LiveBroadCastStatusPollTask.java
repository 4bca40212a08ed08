/*
 * Polls live status for videoId at a fixed interval. Each run reschedules itself on handlerVideo,
 * calls getLiveStatusNow when a view model exists, then calls startVideoPolling.
 */
package com.velverex.study.velverex.activity;

class LiveBroadCastStatusPollTask implements Runnable {
    final LiveBroadCastActivity activity;
    /**
     * Delay in milliseconds between runs, as passed to postDelayed.
     */
    final int interval;

    LiveBroadCastStatusPollTask(LiveBroadCastActivity activity, int i) {
        this.activity = activity;
        interval = i;
    }

    @Override
    public void run() {
        activity.handlerVideo.postDelayed(this, interval);
        if ( activity.viewModel != null) {
            ( activity.viewModel).getLiveStatusNow( activity.videoId);
        }
        activity.startVideoPolling();
    }
}
