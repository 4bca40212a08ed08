/*
 * Payload for the echo delay upload. appkey and version are filled when the object is created.
 * Callers set sign, echoDelay and timestamp through the setters, and only appkey and version can
 * be read back.
 */
package com.drabefen.fastmeetingcloud.domain;

import com.drabefen.fastmeetingcloud.util.UmsUtils;
import com.drabefen.manager.application.BaseApplication;

/**
 * 声卡回显延时上传内容（字段名即 JSON 键）
 */
public class AudioEchoInfo {
    private String appkey = UmsUtils.getAppKey();
    private int version = versionCode();
    private String sign;
    private String echoDelay;
    private long timestamp;

    /**
     * Reads the app's versionCode from the package manager; any exception, including a missing
     * context, yields 0.
     */
    private static int versionCode() {
        try {
            return BaseApplication.getContext().getPackageManager()
                    .getPackageInfo(BaseApplication.getContext().getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    public String getAppkey() {
        return appkey;
    }

    public int getVersion() {
        return version;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setEchoDelay(String echoDelay) {
        this.echoDelay = echoDelay;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
