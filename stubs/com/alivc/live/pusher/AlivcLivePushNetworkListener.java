// Stand-in for the Alivc live pusher SDK (com.alivc.live.pusher.AlivcLivePushNetworkListener): not served; camera + streaming
// service, so only a plain stand-in.
package com.alivc.live.pusher;

/** Network reports. */
public interface AlivcLivePushNetworkListener {
    void onNetworkPoor(AlivcLivePusher pusher);

    void onNetworkRecovery(AlivcLivePusher pusher);

    void onReconnectStart(AlivcLivePusher pusher);

    void onConnectionLost(AlivcLivePusher pusher);

    void onReconnectFail(AlivcLivePusher pusher);

    void onReconnectSucceed(AlivcLivePusher pusher);

    void onSendDataTimeout(AlivcLivePusher pusher);

    void onConnectFail(AlivcLivePusher pusher);

    void onPacketsLost(AlivcLivePusher pusher);

    void onSendMessage(AlivcLivePusher pusher);

    /** The push url's auth has expired; the answer is a new url, or null to keep the old one. */
    String onPushURLAuthenticationOverdue(AlivcLivePusher pusher);
}
