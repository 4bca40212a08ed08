/*
 * Polls speaker info for videoId: each run first reschedules itself on the activity handler after
 * LiveBroadCastActivity.period, then requests the data if a view model exists.
 */
package com.velverex.study.velverex.activity;

class LiveBroadCastDetailPollTask implements Runnable {
    final LiveBroadCastActivity activity;

    LiveBroadCastDetailPollTask(LiveBroadCastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.postDelayed(this, LiveBroadCastActivity.period);
        if ( activity.viewModel != null) {
            ( activity.viewModel).GetProduct_SpeakInfo( activity.videoId);
        }
    }
}
