// Stand-in for a piece of the Cobub Razor analytics SDK (UmsAgent) that the copies in unnamed/ call: not served; plain replacement.
package unnamed;

import android.content.Context;

/** Posts the client (device) data to /postClientData, or keeps it in the cache file. */
public class ClientDataUploader {
    public static void postClientDatas(Context context) {
        AnalyticsTracker.send(context, ApiConstants.POST_CLIENT_DATA_PATH, "clientData",
                ReportJsonBuilder.getClientDataJSONObject(context));
    }
}
