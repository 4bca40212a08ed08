/*
 * Resolves endpoint keys to request addresses. A value stored under the key itself in the
 * "server_config" preferences wins. Otherwise the key's built-in path is joined to a base address,
 * read from the same preferences or from the BASE_URL manifest meta-data. Unless
 * initSharePreference was called first, the preferences are opened from the context given to the
 * first lookup.
 */
package com.drabefen.manager.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.drabefen.manager.application.BaseApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * 分析/配置/升级接口地址表。地址 = 设置中的根地址 + 路径；根地址取 SharedPreferences
 * "server_config" 中的 "base_url"，没有时取 manifest meta-data BASE_URL。
 * 以 PRIVATE_ 开头的键只给出路径（调用方在前面加私有服务器地址）。
 * 单个键也可以在 "server_config" 中直接保存完整地址以覆盖。
 */
public class ServerConfig {
    private static final String PREF_NAME = "server_config";
    private static final String KEY_BASE_URL = "base_url";

    /**
     * Built-in endpoint paths, each starting with a slash so it joins directly onto a base that
     * has no trailing slash.
     */
    private static final Map<String, String> PATHS = new HashMap<>();

    static {
        PATHS.put("ANALYSIS_CHECK_UPDATE", "/checkUpdate");
        PATHS.put("ANALYSIS_POST_ECHODELAY", "/analysis/v1/clients/echo-delay");
        PATHS.put("ANALYSIS_POST_DEVICES", "/analysis/v1/clients/devices");
        PATHS.put("CONFIG_QUERY_NETFEATURES", "/conf/v1/features/net");
        PATHS.put("CONFIG_QUERY_LOCALFEATURES", "/conf/v1/features/local");
        PATHS.put("PRIVATE_CONFIG_CHECKUPDATE", "/fmapi/checkUpdate");
        PATHS.put("PRIVATE_CONFIG_NETFEATURES", "/fmapi/v1/features/net");
        PATHS.put("PRIVATE_CONFIG_LOCALFEATURES", "/fmapi/v1/features/local");
        PATHS.put("registerAgreement", "/registerAgreement.html");
        PATHS.put("HTTP_LOGIN", "/oauth2/token");
        PATHS.put("HTTP_CURRENT_USER", "/open/users/current");
        PATHS.put("HTTP_VERIFY_CODE", "/open/users/verify-code");
        PATHS.put("HTTP_REGISTER", "/open/users/A2");
        PATHS.put("HTTP_BINDING", "/open/users/binding");
        PATHS.put("HTTP_ROOMS", "/open/rooms");
        PATHS.put("HTTP_PRE_ROOM", "/open/rooms/pre");
    }

    private static SharedPreferences preferences;

    public static void initSharePreference(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Relies on the module's shared context, which stays null until BaseApplication sets it. With
     * no context and no opened preferences, the result is the bare path, because the base then
     * resolves to empty.
     */
    public static String getAddress(String key) {
        return getAddress(BaseApplication.getContext(), key);
    }

    public static String getAddress(Context context, String key) {
        if (preferences == null && context != null) {
            initSharePreference(context);
        }
        // A value stored under the key overrides both the built-in path and the base, and is
        // returned exactly as stored.
        if (preferences != null && preferences.contains(key)) {
            return preferences.getString(key, "");
        }
        String path = PATHS.get(key);
        // Unknown keys yield an empty string rather than null.
        if (path == null) {
            return "";
        }
        // PRIVATE_ keys skip the base so the caller can prefix its own server address; for
        // example, PRIVATE_CONFIG_CHECKUPDATE gives /fmapi/checkUpdate.
        if (key.startsWith("PRIVATE_")) {
            return path;
        }
        return getBaseUrl(context) + path;
    }

    private static String getBaseUrl(Context context) {
        // The stored base_url takes precedence; the manifest is read only when none is stored and
        // a context is available.
        String base = preferences == null ? null : preferences.getString(KEY_BASE_URL, null);
        if (base == null && context != null) {
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                        PackageManager.GET_META_DATA);
                Bundle meta = info.metaData;
                base = meta == null ? null : meta.getString("BASE_URL");
            } catch (PackageManager.NameNotFoundException e) {
                base = null;
            }
        }
        if (base == null) {
            return "";
        }
        // One trailing slash is dropped so that base plus path has a single separator: a base
        // ending in "/" joined to /open/rooms does not produce "//open/rooms".
        return base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
    }
}
