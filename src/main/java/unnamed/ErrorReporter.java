/*
 * Sends an error message, wrapped in JSON, to the postErrorLog endpoint, or stores it locally
 * under the "errorInfo" key instead.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class ErrorReporter {

    final static String postErrorUrl=ApiConstants.token+"/postErrorLog";


    /***
     * 错误信息上报
     */
    public static void postErrorInfo(Context context,String errorInfo){
        JSONObject errorInfoObj= ReportJsonBuilder.getErrorInfoJSONObj(errorInfo,context);
        // Only policy mode 1 with a network available attempts an upload; any other mode, no
        // network, or a failed post keeps the report in a file through saveInfoToFile.
        if ( 1 == AppInfo.getReportPolicyMode(context)) {
            if (AppInfo.isNetworkAvailable(context)) {
                HttpResult httpResult= HttpPoster.post(postErrorUrl,errorInfoObj.toString());
                if(!httpResult.isFlag()){
                    AnalyticsTracker.saveInfoToFile("errorInfo", errorInfoObj,context);
                    AppInfo.printLog("error", httpResult.getMsg());
                }
            } else {
                AnalyticsTracker.saveInfoToFile("errorInfo", errorInfoObj,context);
            }
        } else {
            AnalyticsTracker.saveInfoToFile("errorInfo", errorInfoObj,context);
        }
    }


}
