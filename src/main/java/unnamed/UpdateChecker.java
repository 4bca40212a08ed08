/*
 * Asks the update server whether a newer app version exists by posting the current version, app
 * key, app id, channel and language as JSON to the checkUpdate endpoint, then parses the reply
 * into an UpdateResult. postCheckUpdateInfo builds a fresh result, hands it to the callback on the
 * Activity's UI thread, and stays silent on network or server failure. postCheckUpdateInfoNew
 * fills the caller's UpdateResult and ends each path in a listener call on the calling thread,
 * using a numeric code for each failure.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateChecker {

	public static void postCheckUpdateInfo(final Context context,
			final UpdateInfo updateInfo, final UpdateCallback callback) {
		final JSONObject jsonData = new JSONObject();
		try {
			jsonData.put("curversion", updateInfo.currentVersion);
			jsonData.put("appkey", updateInfo.appKey);
			jsonData.put("appid", updateInfo.appId);
			jsonData.put("channel", updateInfo.channel);
			jsonData.put("lang", updateInfo.lang);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		// Without a network nothing is posted and the callback never runs.
		if (AppInfo.isNetworkAvailable(context)) {
			AppInfo.printLog("checkUpdateInfo", jsonData.toString());
			HttpResult result = HttpPoster.post(ApiConstants.token
					+ "/checkUpdate", jsonData.toString());
			if (result.isFlag()) {
				try {
					JSONObject resultObj = new JSONObject(result.getMsg());
					// The result goes out through runOnUiThread, so context must be an Activity. A
					// missing key ends parsing early but still delivers the partly filled info; a
					// reply that is not JSON at all delivers nothing.
					UpdateResult info = new UpdateResult();
					try {
						// A flag that is not a number throws NumberFormatException, which no catch
						// in this method handles. Only flag 0 reads hasNewVersion, and the
						// remaining fields are read only when that is true.
						info.flag = Integer.parseInt(resultObj.getString("flag"));
						info.msg = resultObj.getString("msg");
						if(info.flag==0){
							info.hasNewVersion = resultObj.getBoolean("hasNewVersion");
							if(info.hasNewVersion) {
								info.optionalUpdate = resultObj.getBoolean("optionalUpdate");
								info.newVersion = resultObj.getString("newVersion");
								info.title = resultObj.getString("title");
								info.desc = resultObj.getString("desc");
								info.updateUrl = resultObj.getString("updateUrl");
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					((Activity) context).runOnUiThread(new UpdateCallbackRunnable(callback, info));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				AppInfo.printLog("error", result.getMsg());
			}
		}
	}

	public static void postCheckUpdateInfoNew(final Context context,
											  final UpdateInfo updateInfo, final UpdateCheckListener listener, final UpdateResult info) {
		try {
			final JSONObject jsonData = new JSONObject();
			try {
				jsonData.put("curversion", updateInfo.currentVersion);
				jsonData.put("appkey", updateInfo.appKey);
				jsonData.put("appid", updateInfo.appId);
				jsonData.put("channel", updateInfo.channel);
				jsonData.put("lang", updateInfo.lang);
			} catch (JSONException e) {
				e.printStackTrace();
				listener.onCheckFail(1009, "input param to json error");
				return;
			}
			if (AppInfo.isNetworkAvailable(context)) {
				AppInfo.printLog("checkUpdateInfo", jsonData.toString()+", UmsConstants.preUrl = "+ApiConstants.token);
				HttpResult result = HttpPoster.post(ApiConstants.token
						+ "/checkUpdate", jsonData.toString());
				if (result.isFlag()) {
					try {
						JSONObject resultObj = new JSONObject(result.getMsg());
						try {
							info.flag = Integer.parseInt(resultObj.getString("flag"));
							// Only flag 0 with hasNewVersion true reaches onCheckSuccess. Flag 0
							// without a new version fails with 1004, and a nonzero flag is passed
							// on as the failure code together with the server's msg.
							if(info.flag==0) {
								info.msg = resultObj.getString("msg");
								info.hasNewVersion = resultObj.getBoolean("hasNewVersion");
								if (info.hasNewVersion) {
									info.optionalUpdate = resultObj.getBoolean("optionalUpdate");
									info.newVersion = resultObj.getString("newVersion");
									info.title = resultObj.getString("title");
									info.desc = resultObj.getString("desc");
									info.updateUrl = resultObj.getString("updateUrl");
								}else {
									listener.onCheckFail(1004, "the local version is the latest or the update server do not have the version");
									return;
								}
							}else {
								listener.onCheckFail(info.flag, resultObj.getString("msg"));
								return;
							}
						} catch (JSONException e) {
							listener.onCheckFail(1010, "result json parse error");
							return;
						}
						listener.onCheckSuccess(info);
					} catch (JSONException e) {
						listener.onCheckFail(1010, "network returned msg to json error");
						return;
					}
				} else {
					AppInfo.printLog("error", result.getMsg());
					listener.onCheckFail(1011, "the returned msg is not right, msg = "+result.getMsg());
					return;
				}
			}else {
				listener.onCheckFail(1008, "network disable");
				return;
			}
		}catch (Exception e) {
			listener.onCheckFail(-999, "exception, e = \n"+Log.getStackTraceString(e));
			return;
		}
	}

}
