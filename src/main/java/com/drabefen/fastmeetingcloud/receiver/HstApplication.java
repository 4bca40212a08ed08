/*
 * Prepares process-wide state for the meeting app at startup: it records the context, marks the
 * platform as phone, turns on debug logging, starts the native meeting core with cached login and
 * network parameters, installs a crash handler with upload settings, restores the last server and
 * then sets up analytics. The same sequence runs from onCreate when Android creates the
 * application, and from initHstApplication when a caller has only a Context. All of it writes to
 * static or singleton state, so the steps rely on BaseApplication.mContext and the native core
 * being set before the later calls.
 */
package com.drabefen.fastmeetingcloud.receiver;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.drabefen.fastmeetingcloud.model.login.ServerManager;
import com.drabefen.fastmeetingcloud.util.AssetsUtil;
import com.drabefen.fastmeetingcloud.util.DeviceUtils;
import com.drabefen.fastmeetingcloud.util.LogUtil;
import com.drabefen.fastmeetingcloud.util.ManifestUtil;
import com.drabefen.fastmeetingcloud.util.UmsUtils;
import com.drabefen.manager.application.BaseApplication;
import com.drabefen.manager.config.ConfigEntity;
import com.drabefen.manager.config.ConfigService;
import com.drabefen.manager.config.DevicePlatform;
import com.drabefen.manager.crash.CrashUploadParam;
import com.drabefen.nativeapi.adaptor.LoginParam;
import com.drabefen.nativeapi.adaptor.NetworkParam;
import com.drabefen.nativeapi.interfaces.ConfConfig;
import com.drabefen.nativeapi.interfaces.ConfDataContainer;
import com.drabefen.nativeapi.interfaces.MeetingCore;

import java.io.File;

import unnamed.AnalyticsTracker;

/**
 * Customized BaseApplication, just added and modified something
 * from com.drabefen.manager.application.BaseApplication
 *
 */
public class HstApplication extends BaseApplication {

    private static final String TAG = "HstApplication";
    private final static String HAS_SHOW_GUIDE = "has_show_guide";
    private static SharedPreferences sharedPreferences;

    @NonNull
    private static CrashUploadParam createCrashUploadParam(Context context) {
        CrashUploadParam crashUploadParam = new CrashUploadParam();
        crashUploadParam.analysisBaseUrl = ManifestUtil.getKeyAnalysisBaseUrl(context);
        crashUploadParam.appkey = ManifestUtil.getUmsAppKey(context);
        // the crash FTP server ("host" or "host:port") is a setting (system property), defaulting to the address given here
        crashUploadParam.ftpServer = System.getProperty("velverex.crashFtpServer", "crash-upload.example");
        crashUploadParam.ftpCrashDir = "android/crash";
        crashUploadParam.ftpUserName = "crash_uploader";
        crashUploadParam.ftpUserPwd = "FTP_PASSWORD_PLACEHOLDER";
        crashUploadParam.ftpReportName = "Report.xml";
        return crashUploadParam;
    }

    /**
     * Runs the same steps in the same order as onCreate, for a caller that supplies a Context
     * instead of being the Application itself.
     */
    public static void initHstApplication(Context context) {
        BaseApplication.mContext = context;
        DevicePlatform.setPlatform(DevicePlatform.Platform.PHONE);
        LogUtil.setDebug(true);
        LogUtil.i(TAG, "HstApplication is created!!!");
        initJni(context);
        BaseApplication.initCrashHandler(context, true, true, null, createCrashUploadParam(context));
        ServerManager.getInstance().resetServerByLastConfig();
        initUMS(context);
    }

    /**
     * Loads the server config, starts MeetingCore with library, config and files paths, then
     * overwrites the cached login and network parameters before storing the device ID.
     */
    public static void initJni(Context context) {
        ConfigEntity configEntity = ConfigService.loadConfig("android_server_config", context);
        String strRoot = context.getFilesDir().getAbsolutePath() + File.separator;
        // String.replace swaps every "files" in the path, so for example "/data/data/pkg/files/"
        // becomes "/data/data/pkg/lib/".
        String strRar = strRoot.replace("files", "lib");
        MeetingCore.getInstance().init(strRar, AssetsUtil.getAssertFile(context, "config.xml"), strRoot,
                MeetingCore.MeetingCorePlatform.App);
        LoginParam loginParam = ConfConfig.getInstance().readLoginParam();
        // When the default server is kept, no server address is forced; otherwise the configured
        // serverIp becomes the last server address.
        if (configEntity.isSaveDefaultServer) {
            loginParam.setServerAddr = false;
        } else {
            loginParam.setServerAddr = true;
            loginParam.lastServerAddr = configEntity.serverIp;
        }
        ConfDataContainer.getInstance().setLoginInfoToCache(loginParam);
        NetworkParam networkParam = ConfConfig.getInstance().readNetworkParam();
        // The port override is always turned off, so the cached network parameters never force a
        // port.
        networkParam.setServerPort = false;
        ConfDataContainer.getInstance().setLoginNetworkParamToCache(networkParam);

        ConfConfig.getInstance().setDeviceID(DeviceUtils.getDeviceId(context));
    }

    /**
     * UmsUtils.initUMSData must run first because the tracker's base URL is read back from
     * UmsUtils. Any exception, such as a missing package entry, is only logged, which can leave
     * analytics partly configured.
     */
    private static void initUMS(Context context) {
        try {
            String strVer;
            strVer = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            UmsUtils.initUMSData(metaData, strVer);

            AnalyticsTracker.setBaseURL(UmsUtils.getBaseUrl());
            AnalyticsTracker.setDebugMode(false);
            AnalyticsTracker.setDefaultReportPolicy(context, 1);
            AnalyticsTracker.postClientData(context);
        } catch (Exception e) {
            LogUtil.e(TAG, "catch exception");
        }
    }

    /**
     * super.onCreate runs first, then the same sequence as initHstApplication with this
     * application as the context.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        BaseApplication.mContext = this;
        DevicePlatform.setPlatform(DevicePlatform.Platform.PHONE);
        LogUtil.setDebug(true);
        LogUtil.i(TAG, "HstApplication is created!!!");
        initJni(this);
        BaseApplication.initCrashHandler(this, true, true, null,
                createCrashUploadParam(this));
        ServerManager.getInstance().resetServerByLastConfig();
        initUMS(this);
    }

}
