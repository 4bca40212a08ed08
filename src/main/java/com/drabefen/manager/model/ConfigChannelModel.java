/*
 * Thread-safe singleton map of feature switch values received from the configuration service.
 */
package com.drabefen.manager.model;

import java.util.HashMap;
import java.util.Map;

/**
 * 配置中心下发的功能开关
 */
public class ConfigChannelModel {
    private static ConfigChannelModel instance;
    private final Map<String, String> configMap = new HashMap<>();

    public static synchronized ConfigChannelModel getInstance() {
        if (instance == null) {
            instance = new ConfigChannelModel();
        }
        return instance;
    }

    public synchronized void clear() {
        configMap.clear();
    }

    /**
     * Merges rather than replaces: new keys are added, existing ones overwritten and others kept.
     * Call clear first for a full reset.
     */
    public synchronized void setConfigByMap(Map<String, String> map) {
        if (map != null) {
            configMap.putAll(map);
        }
    }

    public synchronized Map<String, String> getConfigMap() {
        // Returns a copy, so callers read a stable snapshot outside the lock.
        return new HashMap<>(configMap);
    }
}
