/*
 * Runs on its own thread to turn a Throwable into a crash report. It fills the report fields on
 * the shared CrashHandler, builds the JSON after they are set, and then either posts it or writes
 * it to a file. Finally it kills the app's own process.
 */
package unnamed;

import android.os.Looper;

import org.json.JSONObject;

/**
 * 异常上报的线程
 */
class CrashReportThread extends Thread
{
    final CrashHandler errorHandler;
    private final Throwable throwable;

    CrashReportThread(CrashHandler errorHandler, Throwable throwable)
    {
        this.errorHandler=errorHandler;
        this.throwable = throwable;
    }

    @Override
    public void run()
    {
        super.run();
        Looper.prepare();
        String errorLog=errorHandler.getErrorInfo(throwable);
        // The log must contain at least two "\n\t" separators, or reading errorInfo[2] throws. For
        // "A\n\tB\n\tC\n\tD" the content is "A\n\tB\n\tC\n\t" followed by the whole log again.
        String[] errorInfo=errorLog.split("\n\t");
        String errorContent=errorInfo[0]+"\n\t"+errorInfo[1]+"\n\t"+errorInfo[2]+"\n\t"+errorLog;
        errorHandler.stackTrace=errorContent;
        errorHandler.activityName=AppInfo.getActivityName(errorHandler.context);
        errorHandler.time=AppInfo.getTime();
        errorHandler.appKey=AppInfo.getAppKey(errorHandler.context);
        errorHandler.osVersion=AppInfo.getOsVersion(errorHandler.context);
        JSONObject jsonObject=errorHandler.getErrorInfoJSONString(errorHandler.context);
        AppInfo.printLog("UmsAgent",jsonObject.toString());
        // The report is posted only when the policy mode is 1 and the network is available.
        // Otherwise it is saved under "errorInfo" for later.
        if(1==AppInfo.getReportPolicyMode(errorHandler.context)&&AppInfo.isNetworkAvailable(errorHandler.context))
        {
            if(!errorHandler.stackTrace.equals(""))
            {
                HttpResult httpResult=HttpPoster.post(ApiConstants.token+"/postErrorLog",jsonObject.toString());
                AppInfo.printLog("UmsAgent",httpResult.getMsg());
                // A failed post falls back to the same file save as the offline branch, so the
                // report is kept.
                if(!httpResult.isFlag())
                {
                    AnalyticsTracker.saveInfoToFile("errorInfo",jsonObject,errorHandler.context);
                    AppInfo.printLog("error",httpResult.getMsg());
                }
            }
        }
        else
        {
            AnalyticsTracker.saveInfoToFile("errorInfo",jsonObject,errorHandler.context);
        }
        // Runs only after the report has been posted or saved.
        android.os.Process.killProcess(android.os.Process.myPid());
        Looper.loop();
    }
}
