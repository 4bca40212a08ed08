// Stand-in for a piece of the Cobub Razor analytics SDK (UmsAgent) that the copies in unnamed/ call: not served; plain replacement.
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/** Posts one usage-time record to /postActivityLog, or keeps it in the cache file. */
public class UsingTimePoster {
    public static void postUsingTime(Context context, String id, String type, String value) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("type", type);
            json.put("value", value);
            json.put("appkey", AppInfo.getAppKey(context));
            json.put("deviceId", AppInfo.getDeviceID(context));
            json.put("time", AppInfo.getTime());
        } catch (JSONException e) {
            AppInfo.printLog("UmsAgent", e.toString());
        }
        AnalyticsTracker.send(context, ApiConstants.POST_ACTIVITY_LOG_PATH, "usingTime", json);
    }
}
