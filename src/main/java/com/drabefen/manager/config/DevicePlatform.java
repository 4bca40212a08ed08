/*
 * Process-wide setting of whether the app runs on a phone or a TV; it stays PHONE until
 * setPlatform is called.
 */
package com.drabefen.manager.config;

/**
 * 设备类型
 */
public class DevicePlatform {
    public enum Platform {
        PHONE,
        TV
    }

    private static Platform platform = Platform.PHONE;

    public static void setPlatform(Platform p) {
        platform = p;
    }

    public static Platform getPlatform() {
        return platform;
    }
}
