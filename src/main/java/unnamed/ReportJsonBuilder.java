/*
 * Builds the JSON payloads for analytics reports: activity timing, client device data, error
 * traces and custom events. Each static method creates a JSONObject, fills fixed keys mostly from
 * AppInfo helpers or passed-in values, and returns it. A JSONException is only printed, so the
 * caller gets whatever keys were added before the failure.
 */
package unnamed;

import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportJsonBuilder {

    /**
     * The start, end and duration values are stored exactly as passed in, as strings, next to the
     * version, app key and device id.
     */
    public static JSONObject getActivityInfoJSONObj(Context context, String startMillis, String endMillis, String duration,String name)
    {
        JSONObject jsonObject = new JSONObject();
        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService("phone");

        try
        {
            jsonObject.put("start_millis", startMillis);
            jsonObject.put("end_millis", endMillis);
            jsonObject.put("duration", duration);
            jsonObject.put("version", AppInfo.getVersion(context));
            jsonObject.put("activity", name);
            jsonObject.put("appkey", AppInfo.getAppKey(context));
            jsonObject.put("deviceId", AppInfo.getDeviceID(context));
            return jsonObject;
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject getClientDataJSONObject(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService("phone");
        WindowManager windowManager = (WindowManager)context.getSystemService("window");
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Fills displayMetrics with the default display's size, used below for the resolution key.
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        LocationManager locationManager = (LocationManager)context.getSystemService("location");
        JSONObject jsonObject = new JSONObject();

        try
        {
           jsonObject.put("os_version", AppInfo.getOsVersion(context));
           // Platform is always the constant "TV" rather than a value read from the device.
           jsonObject.put("platform", "TV");
           jsonObject.put("language", Locale.getDefault().getLanguage());
           jsonObject.put("deviceId", AppInfo.getDeviceID(context));
           jsonObject.put("appkey", AppInfo.getAppKey(context));
           // The resolution is width then height in pixels, for example a 1920 by 1080 display
           // gives "1920x1080".
           StringBuilder mString = new StringBuilder(String.valueOf(displayMetrics.widthPixels)).append("x").append(displayMetrics.heightPixels);
           jsonObject.put("resolution", mString.toString());
           jsonObject.put("network", AppInfo.getNetworkTypeWIFI2G3G(context));
           jsonObject.put("time", AppInfo.getTime());
           jsonObject.put("version", AppInfo.getVersion(context));
           jsonObject.put("userid", AppInfo.getUserIdentifier(context));
           // mccmnc, latitude and longitude are always written with fixed empty values, so the
           // keys exist but carry no data.
           jsonObject.put("mccmnc", "");
           jsonObject.put("modulename", Build.PRODUCT);
           jsonObject.put("devicename", AppInfo.getDeviceName());
           jsonObject.put("latitude", "");
           jsonObject.put("longitude", "");
           AppInfo.printLog("clientData---------->", jsonObject.toString());
        }
        catch (JSONException jsonException) {
           jsonException.printStackTrace();
        } catch (Exception e) {
          e.printStackTrace();
       }
        return jsonObject;
    }


    public static JSONObject getErrorInfoJSONObj(String stackTrace, Context context) {
        // All the values are gathered before the try block, so an exception from these helper
        // calls is not caught here.
        String activity = AppInfo.getActivityName(context);
        String time = AppInfo.getTime();
        String appkey = AppInfo.getAppKey(context);
        String os_version = AppInfo.getOsVersion(context);
        String deviceId = AppInfo.getDeviceID(context);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stacktrace", stackTrace);
            jsonObject.put("time", time);
            jsonObject.put("activity", activity);
            jsonObject.put("appkey", appkey);
            jsonObject.put("os_version", os_version);
            jsonObject.put("deviceId", deviceId);
            // The version comes from getCurVersion here, while the other builders use getVersion.
            jsonObject.put("version", AppInfo.getCurVersion(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }



    public static JSONObject getEventJOSNobj(AnalyticsEvent analyticsEvent,Context context)
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("time",analyticsEvent.getTime());
            jsonObject.put("version",analyticsEvent.getVersion());
            // The event's id is sent under the key "event_code".
            jsonObject.put("event_code",analyticsEvent.getEvent_id());
            jsonObject.put("appkey",analyticsEvent.getAppkey());
            jsonObject.put("activity",analyticsEvent.getActivity());
            // The label key is omitted entirely when the event has no label, rather than being
            // written as null.
            if (analyticsEvent.getLabel()!=null)
            {
                jsonObject.put("label",analyticsEvent.getLabel());
            }
            jsonObject.put("acc",analyticsEvent.getAcc());
            jsonObject.put("deviceId",AppInfo.getDeviceID(context));
            return jsonObject;
        }
        catch (JSONException e)
        {
            AppInfo.printLog("UmsAgent", "json error in emitCustomLogReport");
            e.printStackTrace();
        }
        return jsonObject;
    }
}
