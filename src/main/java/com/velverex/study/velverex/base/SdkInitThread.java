/*
 * Background thread, started from KIDIApplication.onCreate, that sets Bugly upgrade options and
 * then initializes Bugly, the X5 web core, Umeng and a social platform key in sequence, keeping
 * this work off the main thread. The Beta fields are assigned before Bugly.init so that call picks
 * them up.
 */
package com.velverex.study.velverex.base;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.activity.HomePagerActivity;

class SdkInitThread extends Thread {
    final KIDIApplication application;

    SdkInitThread(KIDIApplication application) {
        this.application = application;
    }

    @Override
    public void run() {
        // 设置是否自动初始化
        Beta.autoInit = true;
        // 设置是否自动检查更新
        Beta.autoCheckUpgrade = true;
        // 设置延迟时间
        Beta.initDelay = 3 * 1000;
        // 设置更新间隔时间，单位毫秒
        Beta.upgradeCheckPeriod = 30 * 1000;
        Beta.showInterruptedStrategy = true;
        // Limits upgrade prompts to HomePagerActivity.
        Beta.canShowUpgradeActs.add(HomePagerActivity.class);
        //初始化bugly
        //第三个参数为SDK调试模式开关
        Bugly.init(application, "YOUR_BUGLY_APP_ID", AppConfig.isTestServer);
        //x5 初始化
        QbSdk.PreInitCallback cb = new X5InitCallback(this);
        // Uses the application context; X5InitCallback only logs the outcome, so nothing here
        // waits for the core.
        QbSdk.initX5Environment(application.getApplicationContext(), cb);
        //友盟调试log开关
        UMConfigure.setLogEnabled(AppConfig.isTestServer);
        //初始化友盟
        UMConfigure.init(application, "YOUR_UMENG_APP_KEY", "umeng", 1, "");
        //微信登录
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
    }
}
