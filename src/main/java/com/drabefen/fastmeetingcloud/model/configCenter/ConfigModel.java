/*
 * Lazily created singleton that reads a JSON file from the app's private files directory as UTF-8
 * text and passes a config string to the native meeting core. Reading and handing over are
 * independent calls, so the caller forwards the text itself.
 */
package com.drabefen.fastmeetingcloud.model.configCenter;

import com.drabefen.manager.application.BaseApplication;
import com.drabefen.nativeapi.interfaces.MeetingCore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 本地功能配置：读取 files/local_config.json，入会前交给会议核心
 */
public class ConfigModel {
    private static final String LOCAL_CONFIG_FILE = "local_config.json";
    private static ConfigModel instance;

    private ConfigModel() {
    }

    /**
     * Synchronized so concurrent first calls create a single instance.
     */
    public static synchronized ConfigModel getInstance() {
        if (instance == null) {
            instance = new ConfigModel();
        }
        return instance;
    }

    /**
     * @return 配置文件内容，没有文件时返回空字符串
     */
    public String getLocalConfigFromFile() {
        File file = new File(BaseApplication.getContext().getFilesDir(), LOCAL_CONFIG_FILE);
        // A directory at that path also yields the empty result.
        if (!file.isFile()) {
            return "";
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            // All bytes are gathered before decoding, so a multi-byte UTF-8 character split across
            // two 4096-byte reads still decodes correctly.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        } finally {
            // Closed in finally so the stream is released on both the success and the error path.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public void setToFrameCore(String config) {
        // Hands the string over unchanged, including an empty one.
        MeetingCore.getInstance().setFeatureConfig(config);
    }
}
