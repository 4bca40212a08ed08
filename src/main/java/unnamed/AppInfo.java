/*
 * Supplies device, app and time details to the analytics records and gates debug logging. It also
 * reads and stores the report policy and an install identifier in the ums_agent_setting
 * preferences. Package lookups that fail return "" instead of throwing, and a missing connection
 * gives false or "unknown".
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * 统计 SDK 的设备、应用信息与调试日志
 */
public class AppInfo {
    static final String PREF_NAME = "ums_agent_setting";
    static final String KEY_REPORT_POLICY = "system_default_policy";
    private static final String KEY_IDENTIFIER = "identifier";

    /**
     * Set through AnalyticsTracker.setDebugMode. While it is false, printLog writes nothing.
     */
    static boolean debug = false;

    public static void printLog(String tag, String msg) {
        if (debug) {
            // String.valueOf turns a null message into "null" for Log.d.
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A network that is present but not connected counts as unavailable.
        return info != null && info.isConnected();
    }

    /**
     * 上报策略：1 立即发送，0 先保存到文件
     */
    public static int getReportPolicyMode(Context context) {
        // Defaults to 0 when nothing is stored, so records go to the file until 1 is saved under
        // this key.
        return prefs(context).getInt(KEY_REPORT_POLICY, 0);
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static String getActivityName(Context context) {
        if (context instanceof Activity) {
            return ((Activity) context).getComponentName().getClassName();
        }
        // Any other context, such as the application context, gives an empty string.
        return "";
    }

    public static String getAppKey(Context context) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            // The meta-data value may be of any type and is turned into a string. A missing key
            // gives "".
            if (metaData != null && metaData.get("UMS_APPKEY") != null) {
                return String.valueOf(metaData.get("UMS_APPKEY"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            printLog("AppInfo", e.toString());
        }
        return "";
    }

    public static String getOsVersion(Context context) {
        return Build.VERSION.RELEASE;
    }

    public static String getTime() {
        // Uses local time, with Locale.US so the digits come out the same whatever the device
        // locale is.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getCurVersion(Context context) {
        return getVersion(context);
    }

    public static String getDeviceID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Falls back to the stored install identifier when the system id is null.
        return id == null ? getUserIdentifier(context) : id;
    }

    /**
     * 本机安装的随机标识，首次读取时生成
     */
    public static String getUserIdentifier(Context context) {
        SharedPreferences sp = prefs(context);
        String id = sp.getString(KEY_IDENTIFIER, null);
        if (id == null) {
            // Generated once and stored, so later calls return the same value while the
            // preferences are kept.
            id = UUID.randomUUID().toString();
            sp.edit().putString(KEY_IDENTIFIER, id).apply();
        }
        return id;
    }

    public static String getNetworkTypeWIFI2G3G(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "unknown";
        }
        // A connected network that is not Wi-Fi reports its subtype name, such as "LTE" for a
        // mobile connection.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : info.getSubtypeName();
    }

    public static String getDeviceName() {
        // Joins the manufacturer and model with one space.
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
