/*
 * Turns Alivc pusher error callbacks into messages for AlivcLiveActivity. System errors go to the
 * activity's dialog and SDK errors go to a long toast, each prefixed with a localized string
 * resource.
 */
package com.velverex.study.velverex.activity;

import com.alivc.live.pusher.AlivcLivePushError;
import com.alivc.live.pusher.AlivcLivePushErrorListener;
import com.alivc.live.pusher.AlivcLivePusher;
import com.blankj.utilcode.util.ToastUtils;
import com.velverex.study.velverex.R;

class AlivcLiveErrorListener implements AlivcLivePushErrorListener {
    final AlivcLiveActivity activity;

    AlivcLiveErrorListener(AlivcLiveActivity activity) {
        this.activity = activity;
    }
    /**
     * The message is the system_error text followed directly by the error's own toString output.
     */
    @Override
    public void onSystemError(AlivcLivePusher pusher, AlivcLivePushError error) {
        // 系统故障回调
        activity.showDialog(activity.getString(R.string.system_error) + error.toString());

    }

    @Override
    public void onSDKError(AlivcLivePusher pusher, AlivcLivePushError error) {
        // SDK故障回调
        if (error == null) {
            return;
        }

        ToastUtils.showLong(activity.getString(R.string.sdk_error) + error.toString());
    }
}
