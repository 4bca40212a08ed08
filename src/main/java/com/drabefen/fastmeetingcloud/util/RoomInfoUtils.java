/*
 * Fetches room information for a room id through HttpRequest and stores it in GlobalData. The call
 * is asynchronous, so the method returns at once. Later the callback either logs the failure code,
 * or parses the response body as GsonCommon JSON and, when that holds room info, passes it to
 * GlobalData.setRoomInfo.
 */
package com.drabefen.fastmeetingcloud.util;

import android.content.Context;

import com.drabefen.fastmeetingcloud.domain.GsonCommon;
import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.okhttp.HttpCallback;
import com.drabefen.fastmeetingcloud.okhttp.HttpRequest;
import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 从云平台获取房间信息（仅云服务器）
 */
public class RoomInfoUtils {
    private static final String TAG = "RoomInfoUtils";

    public static void getRoomInfoFromBoss(long roomId, Context context) {
        new HttpRequest(context).roomInfoRequest(roomId, new HttpCallback() {
            @Override
            public void fail(Call call, int code) {
                LogUtil.e(TAG, "get room info fail, code = " + code);
            }

            @Override
            public void success(Call call, Response response) {
                try {
                    // Any exception here, including one from a null body or invalid JSON, is
                    // logged and leaves GlobalData unchanged; a reply without room info is skipped
                    // silently.
                    GsonCommon common = new Gson().fromJson(response.body().string(), GsonCommon.class);
                    if (common != null && common.getRoomInfo() != null) {
                        GlobalData.setRoomInfo(common.getRoomInfo());
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "parse room info fail", e);
                }
            }
        });
    }
}
