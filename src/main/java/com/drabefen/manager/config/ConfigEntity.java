/*
 * Mutable values of one saved configuration section, with defaults matching those ConfigService
 * falls back to.
 */
package com.drabefen.manager.config;

/**
 * 一个配置段的内容
 */
public class ConfigEntity {
    public long roomID;
    public boolean isConfigValid;
    public boolean isSaveDefaultServer = true;
    public String serverIp = "";
}
