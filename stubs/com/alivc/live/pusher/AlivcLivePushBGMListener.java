// Stand-in for the Alivc live pusher SDK (com.alivc.live.pusher.AlivcLivePushBGMListener): not served; camera + streaming
// service, so only a plain stand-in.
package com.alivc.live.pusher;

/** Background music reports. */
public interface AlivcLivePushBGMListener {
    void onStarted();

    void onStoped();

    void onPaused();

    void onResumed();

    void onProgress(long progress, long duration);

    void onDownloadTimeout();

    void onOpenFailed();
}
