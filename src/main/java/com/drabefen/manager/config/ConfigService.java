/*
 * Loads and saves configuration sections, each stored in its own SharedPreferences file.
 * loadConfig reads the fields into a fresh ConfigEntity and remembers it per section, and
 * saveConfig later writes that remembered object back. Callers edit the returned entity in place
 * between the two calls.
 */
package com.drabefen.manager.config;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * 以 SharedPreferences 保存的配置段（如 "android_server_config"、"android_video_config"）。
 * saveConfig 写回最近一次 loadConfig 得到的对象。
 */
public class ConfigService {
    /**
     * Holds the last entity loaded for each section name. A second loadConfig replaces it, so
     * edits made to an earlier returned object are no longer saved.
     */
    private static final Map<String, ConfigEntity> LOADED = new HashMap<>();

    public static synchronized ConfigEntity loadConfig(String section, Context context) {
        SharedPreferences sp = context.getSharedPreferences(section, Context.MODE_PRIVATE);
        ConfigEntity entity = new ConfigEntity();
        entity.roomID = sp.getLong("roomID", 0);
        entity.isConfigValid = sp.getBoolean("isConfigValid", false);
        entity.isSaveDefaultServer = sp.getBoolean("isSaveDefaultServer", true);
        entity.serverIp = sp.getString("serverIp", "");
        LOADED.put(section, entity);
        return entity;
    }

    public static synchronized void saveConfig(String section, Context context) {
        ConfigEntity entity = LOADED.get(section);
        // Nothing is written for a section that was never loaded.
        if (entity == null) {
            return;
        }
        // apply writes asynchronously; a null serverIp is stored as an empty string so the key
        // always holds a string.
        context.getSharedPreferences(section, Context.MODE_PRIVATE).edit()
                .putLong("roomID", entity.roomID)
                .putBoolean("isConfigValid", entity.isConfigValid)
                .putBoolean("isSaveDefaultServer", entity.isSaveDefaultServer)
                .putString("serverIp", entity.serverIp == null ? "" : entity.serverIp)
                .apply();
    }
}
