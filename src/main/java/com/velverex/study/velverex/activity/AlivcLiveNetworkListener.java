/*
 * Maps the Alivc pusher's network events to feedback in AlivcLiveActivity. Poor network, recovery,
 * reconnect start and success, server messages, a lost connection and packet loss give toasts.
 * Connect failure, reconnect failure and send-data timeout open the activity's dialog instead.
 * When push URL authentication is about to expire, it warns through the dialog and also returns a
 * fresh auth string that the activity builds.
 */
package com.velverex.study.velverex.activity;

import com.alivc.live.pusher.AlivcLivePushNetworkListener;
import com.alivc.live.pusher.AlivcLivePusher;
import com.blankj.utilcode.util.ToastUtils;
import com.velverex.study.velverex.R;

class AlivcLiveNetworkListener implements AlivcLivePushNetworkListener {
    final AlivcLiveActivity activity;

    AlivcLiveNetworkListener(AlivcLiveActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onNetworkPoor(AlivcLivePusher pusher) {
        //网络差
        ToastUtils.showLong(activity.getString(R.string.network_poor));
    }

    @Override
    public void onNetworkRecovery(AlivcLivePusher pusher) {
        //网络恢复提醒
        ToastUtils.showLong(activity.getString(R.string.network_recovery));
    }

    @Override
    public void onReconnectStart(AlivcLivePusher pusher) {
        //重连开始
        ToastUtils.showShort(activity.getString(R.string.reconnect_start));
    }

    @Override
    public void onConnectFail(AlivcLivePusher pusher) {
        //连接失败
        activity.showDialog(activity.getString(R.string.connect_fail));
    }

    @Override
    public void onReconnectSucceed(AlivcLivePusher pusher) {
        //重连成功，提醒
        ToastUtils.showLong(activity.getString(R.string.reconnect_success));
    }

    @Override
    public void onReconnectFail(AlivcLivePusher pusher) {
        ToastUtils.class.getClass();
        // Reconnect failure ends in the dialog, the same way as an initial connect failure, rather
        // than in a toast.
        activity.showDialog(activity.getString(R.string.reconnect_fail));
    }

    @Override
    public void onSendDataTimeout(AlivcLivePusher pusher) {
        //发送数据超时回调
        activity.showDialog(activity.getString(R.string.senddata_timeout));
    }

    @Override
    public String onPushURLAuthenticationOverdue(AlivcLivePusher pusher) {
        //推流地址鉴权即将过期的回调，返回新的鉴权串
        activity.showDialog("流即将过期，请更换url");
        // The returned string goes back to the pusher. It comes from the activity's getAuthString
        // applied to the activity's mAuthTime field, so this listener and the activity share that
        // field's value.
        return activity.getAuthString(activity.mAuthTime);
    }

    @Override
    public void onSendMessage(AlivcLivePusher pusher) {
        //收到服务器发送的消息时回调
        ToastUtils.showLong(activity.getString(R.string.send_message));
    }

    @Override
    public void onConnectionLost(AlivcLivePusher pusher) {
        // This message and the packet-loss message below are literal text rather than string
        // resources.
        ToastUtils.showLong("推流已断开");
    }

    @Override
    public void onPacketsLost(AlivcLivePusher pusher) {
        ToastUtils.showLong("推流丢包通知");
    }
}
