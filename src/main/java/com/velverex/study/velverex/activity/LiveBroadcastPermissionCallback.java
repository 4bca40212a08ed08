/*
 * Receives the result of a permission check for LiveBroadCastActivity. When the permissions are
 * granted, it calls the activity's initAlive. Otherwise it shows a long toast naming the
 * permissions that are still needed.
 */
package com.velverex.study.velverex.activity;

import com.blankj.utilcode.util.ToastUtils;
import com.velverex.study.velverex.utils.PermissionUtils;

import java.util.Arrays;

class LiveBroadcastPermissionCallback implements PermissionUtils.PermissionCheckCallBack {
    final LiveBroadCastActivity activity;

    LiveBroadcastPermissionCallback(LiveBroadCastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHasPermission() {
        // initAlive runs only on this granted path, so nothing set up there exists after a
        // refusal.
        activity.initAlive();
    }

    @Override
    public void onUserHasAlreadyTurnedDown(String... permission) {
        // Arrays.toString lists the refused permissions in brackets, for example
        // [android.permission.CAMERA]. Refusal and refusal with "don't ask again" both get this
        // same message.
        ToastUtils.showLong("我们需要" + Arrays.toString(permission)+ "权限");
    }

    @Override
    public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
        ToastUtils.showLong("我们需要" + Arrays.toString(permission)+ "权限");
    }
}
