// Stand-in for a piece of the Cobub Razor analytics SDK (UmsAgent) that the copies in unnamed/ call: not served; plain replacement.
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.PrintWriter;
import java.io.StringWriter;

/** Uncaught-exception handler: reports the crash through CrashReportThread. */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler INSTANCE = new CrashHandler();

    Context context;
    String stackTrace = "";
    String activityName = "";
    String time = "";
    String appKey = "";
    String osVersion = "";

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        new CrashReportThread(this, throwable).start();
    }

    public String getErrorInfo(Throwable throwable) {
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        throwable.printStackTrace(printWriter);
        printWriter.close();
        return writer.toString();
    }

    public JSONObject getErrorInfoJSONString(Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put("stacktrace", stackTrace);
            json.put("time", time);
            json.put("version", AppInfo.getVersion(context));
            json.put("activity", activityName);
            json.put("appkey", appKey);
            json.put("os_version", osVersion);
            json.put("deviceId", AppInfo.getDeviceID(context));
        } catch (JSONException e) {
            AppInfo.printLog("UmsAgent", e.toString());
        }
        return json;
    }
}
