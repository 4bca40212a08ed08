package com.drabefen.manager.application;

import android.app.Application;
import android.content.Context;

import com.drabefen.manager.crash.CrashHandler;
import com.drabefen.manager.crash.CrashUploadParam;

/**
 * 会议模块的 Application 基类。模块由宿主应用的 Application 启动时，mContext 由
 * HstApplication.initHstApplication 赋值，getContext() 返回它。
 */
public class BaseApplication extends Application {

    public static Context mContext;

    public static Context getContext() {
        return mContext;
    }

    /**
     * 安装未捕获异常处理：崩溃信息保存到本地文件，之后交给原来的处理器。
     *
     * @param saveLog     是否保存崩溃日志
     * @param upload      是否在下次启动时允许上传（由 uploadParam 决定地址）
     * @param listener    崩溃回调（可为 null）
     * @param uploadParam 上传参数
     */
    public static void initCrashHandler(Context context, boolean saveLog, boolean upload, Object listener,
                                        CrashUploadParam uploadParam) {
        CrashHandler.getInstance().init(context, saveLog, upload, uploadParam);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
    }
}
