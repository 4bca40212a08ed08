/*
 * Settings for crash-report upload; CrashHandler reads ftpServer, ftpCrashDir and the FTP user
 * name and password.
 */
package com.drabefen.manager.crash;

/**
 * 崩溃日志上传参数
 */
public class CrashUploadParam {
    public String analysisBaseUrl;
    public String appkey;
    public String ftpServer;
    public String ftpCrashDir;
    public String ftpUserName;
    public String ftpUserPwd;
    public String ftpReportName;
}
