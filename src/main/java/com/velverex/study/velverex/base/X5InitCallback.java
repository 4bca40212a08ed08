/*
 * Receives QbSdk's X5 initialization callbacks for SdkInitThread; core completion is ignored, and
 * view completion only logs whether the X5 core is in use.
 */
package com.velverex.study.velverex.base;

import com.blankj.utilcode.util.LogUtils;
import com.tencent.smtt.sdk.QbSdk;

class X5InitCallback implements QbSdk.PreInitCallback {

    final SdkInitThread thread;

    X5InitCallback(SdkInitThread thread) {
        this.thread = thread;
    }

    @Override
    public void onCoreInitFinished() {
    }

    @Override
    public void onViewInitFinished(boolean isX5Core) {
        // x5内核初始化完成的回调
        LogUtils.w("app", " onViewInitFinished is " + isX5Core);
    }
}
