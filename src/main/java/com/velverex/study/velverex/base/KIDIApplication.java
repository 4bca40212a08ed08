/*
 * Application class that runs global setup in a set order. The static block registers refresh
 * defaults at class load, before any layout can be inflated, and attachBaseContext installs
 * multidex before later class loading needs it. onCreate then initializes utilities, logging and
 * the crash screen on the main thread. It hands third-party SDK setup to SdkInitThread and
 * registers the meeting module and downloader without waiting for that thread.
 */
package com.velverex.study.velverex.base;

import android.content.Context;
import android.support.multidex.MultiDex;

import com.arialyy.aria.core.Aria;
import com.blankj.utilcode.util.Utils;
import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.R;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.crash.CaocConfig;
import me.goldze.mvvmhabit.utils.KLog;

public class KIDIApplication extends BaseApplication {

    static {

        SmartRefreshLayout.setDefaultRefreshInitializer(new RefreshDefaultsInitializer());
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new ClassicsHeaderCreator());

        SmartRefreshLayout.setDefaultRefreshFooterCreator(new ClassicsFooterCreator());
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Comes after super.attachBaseContext because MultiDex needs the base context already
        // attached.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        me.goldze.mvvmhabit.utils.Utils.init(this);
        KLog.init(AppConfig.isTestServer);
        // Error details and activity tracking appear only when AppConfig.isTestServer is true.
        CaocConfig.Builder.create()
                .backgroundMode(0)  //背景模式
                .enabled(true)  //是否启动全局异常捕获
                .showErrorDetails(AppConfig.isTestServer) //是否显示错误详细信息
                .showRestartButton(true) //是否显示重启按钮
                .trackActivities(AppConfig.isTestServer) //是否跟踪Activity
                .minTimeBetweenCrashesMs(2000)  //崩溃的间隔时间(毫秒)
                .errorDrawable(R.mipmap.logo_icon) //错误图标
                .apply();

        //在子线程中初始化第三方SDK
        SdkInitThread initThread = new SdkInitThread(this);
        // The thread runs alongside the rest of onCreate, so code right after this line cannot
        // assume those SDKs are ready.
        initThread.start();
        HstApplication.initHstApplication(this);
        //下载功能
        Aria.download(this).register();
    }

}
