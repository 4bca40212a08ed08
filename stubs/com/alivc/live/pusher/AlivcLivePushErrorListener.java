// Stand-in for the Alivc live pusher SDK (com.alivc.live.pusher.AlivcLivePushErrorListener): not served; camera + streaming
// service, so only a plain stand-in.
package com.alivc.live.pusher;

/** Error reports. */
public interface AlivcLivePushErrorListener {
    void onSystemError(AlivcLivePusher pusher, AlivcLivePushError error);

    void onSDKError(AlivcLivePusher pusher, AlivcLivePushError error);
}
