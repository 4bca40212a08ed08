/*
 * Records usage events, page stay times and client data, and either posts each record at once or
 * stores it in a local JSON cache. Public entry points read what they need on the caller's thread,
 * then queue the work on one background thread. send chooses between posting and saving from the
 * stored report policy and the network state, and falls back to the file when a post fails.
 * onResume and onPause share the static resume time and activity name, so each pause pairs with
 * the latest resume.
 */
package unnamed;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 统计：记录事件、页面停留时间和客户端信息。策略 1 时发送到 setBaseURL 设置的地址
 * （/postEvent、/postActivityLog、/postClientData），策略 0、无网络或发送失败时保存到本地文件。
 */
public class AnalyticsTracker {
    private static final String TAG = "AnalyticsTracker";
    private static final String CACHE_FILE = "ums_agent_cache.json";
    /**
     * With a single worker thread, queued records are sent or saved in the order they were
     * recorded.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    /** 最近一次使用时长记录：标识、类型和值 */
    public static String usingTimeId;
    public static String usingTimeType;
    public static String usingTimeValue;

    private static long resumeMillis;
    private static String resumeActivity;

    public static void setBaseURL(String url) {
        // The base address is kept in ApiConstants.token and prefixed to each path in send. A null
        // address becomes an empty string.
        ApiConstants.token = url == null ? "" : url;
    }

    public static void setDebugMode(boolean debug) {
        AppInfo.debug = debug;
    }

    public static void setDefaultReportPolicy(Context context, int policy) {
        AppInfo.prefs(context).edit().putInt(AppInfo.KEY_REPORT_POLICY, policy).apply();
    }

    public static void onEvent(final Context context, final String eventId) {
        if (!ApiConstants.enabled || context == null) {
            return;
        }
        // The queued task keeps the application context. The activity name below is still read
        // from the original context, because getActivityName gives "" for anything that is not an
        // Activity.
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        final AnalyticsEvent event = new AnalyticsEvent(AppInfo.getTime(), AppInfo.getVersion(app), eventId,
                AppInfo.getAppKey(app), AppInfo.getActivityName(context), null, 1);
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                send(app, ApiConstants.POST_EVENT_PATH, "eventInfo", ReportJsonBuilder.getEventJOSNobj(event, app));
            }
        });
    }

    public static void onResume(Context context) {
        if (context == null) {
            return;
        }
        resumeMillis = System.currentTimeMillis();
        resumeActivity = AppInfo.getActivityName(context);
    }

    public static void onPause(Context context) {
        // A resumeMillis of 0 means no resume is pending, so a pause with no earlier onResume
        // records nothing.
        if (!ApiConstants.enabled || context == null || resumeMillis == 0) {
            return;
        }
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        long end = System.currentTimeMillis();
        final String start = String.valueOf(resumeMillis);
        final String endText = String.valueOf(end);
        // For example, a resume at 1000 and a pause at 4500 give the duration "3500" milliseconds.
        final String duration = String.valueOf(end - resumeMillis);
        final String name = resumeActivity == null ? AppInfo.getActivityName(context) : resumeActivity;
        // Reset here so a second pause without a new resume is skipped.
        resumeMillis = 0;
        usingTimeId = name;
        usingTimeType = "activity";
        usingTimeValue = duration;
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                send(app, ApiConstants.POST_ACTIVITY_LOG_PATH, "activityInfo",
                        ReportJsonBuilder.getActivityInfoJSONObj(app, start, endText, duration, name));
            }
        });
    }

    public static void postClientData(Context context) {
        if (!ApiConstants.enabled || context == null) {
            return;
        }
        EXECUTOR.execute(new ClientDataPoster(context.getApplicationContext() != null
                ? context.getApplicationContext() : context));
    }

    /**
     * 策略 1 且有网络时发送，否则或发送失败时保存
     */
    static void send(Context context, String path, String type, JSONObject info) {
        if (AppInfo.getReportPolicyMode(context) == 1 && AppInfo.isNetworkAvailable(context)) {
            HttpResult result = HttpPoster.post(ApiConstants.token + path, info.toString());
            // Only a failed post is logged and then falls through to the file, so the record is
            // kept either way.
            if (result.isFlag()) {
                return;
            }
            AppInfo.printLog(TAG, result.getMsg());
        }
        saveInfoToFile(type, info, context);
    }

    /**
     * 把一条记录追加到本地缓存文件中 type 对应的数组
     */
    public static void saveInfoToFile(String type, JSONObject info, Context context) {
        // The lock stops two writers from each reading the old file and one overwriting the
        // other's record.
        synchronized (ApiConstants.LOCK) {
            File file = new File(context.getFilesDir(), CACHE_FILE);
            JSONObject all = new JSONObject();
            if (file.isFile()) {
                try {
                    all = new JSONObject(readFile(file));
                } catch (JSONException | IOException e) {
                    // Unreadable or malformed contents are replaced, so the next write drops them.
                    all = new JSONObject();
                }
            }
            try {
                // Records are grouped by type. For example, saving b as "activityInfo" into
                // {"eventInfo":[a]} gives {"eventInfo":[a],"activityInfo":[b]}, and the whole file
                // is then rewritten.
                JSONArray array = all.optJSONArray(type);
                if (array == null) {
                    array = new JSONArray();
                    all.put(type, array);
                }
                array.put(info);
                FileOutputStream out = new FileOutputStream(file);
                try {
                    out.write(all.toString().getBytes("UTF-8"));
                } finally {
                    out.close();
                }
            } catch (JSONException | IOException e) {
                AppInfo.printLog(TAG, "save " + type + " failed: " + e);
            }
        }
    }

    private static String readFile(File file) throws IOException {
        FileInputStream in = new FileInputStream(file);
        try {
            // The buffer is sized from the file length at open time. If the stream ends sooner the
            // loop stops, and only the bytes read are decoded.
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            while (off < data.length) {
                int n = in.read(data, off, data.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
            return new String(data, 0, off, "UTF-8");
        } finally {
            in.close();
        }
    }
}
