/*
 * Holds small meeting helpers. A private SharedPreferences file maps each room id, written as its
 * decimal string, to a roomNodeId, and the get, set and remove methods reach it through the
 * application context from BaseApplication. The class also tells from the local user's video and
 * share state whether the camera must be reopened, and maps a share-quality level to a capture
 * height.
 */
package com.drabefen.fastmeetingcloud.util;

import android.content.Context;

import com.drabefen.manager.application.BaseApplication;
import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.model.user.BaseUser;

/**
 * 会议相关的小工具
 */
public class MeetingUtils {
    private static final String NAME = "room_node_id";

    /**
     * 清除房间对应的 roomNodeId
     */
    public static void clearRoomNodeId(long roomId) {
        Context context = BaseApplication.getContext();
        // apply() updates the in-memory preferences at once and writes to disk later, so a
        // following getRoomNodeIdByRoomId already sees the removal.
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().remove(String.valueOf(roomId)).apply();
    }

    public static void setRoomNodeIdByRoomId(long roomId, String roomNodeId) {
        Context context = BaseApplication.getContext();
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit()
                .putString(String.valueOf(roomId), roomNodeId).apply();
    }

    public static String getRoomNodeIdByRoomId(long roomId) {
        Context context = BaseApplication.getContext();
        // A room with no stored entry gives an empty string.
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(String.valueOf(roomId), "");
    }

    /**
     * 本地用户正在广播视频（且没有在发送屏幕共享）时，回到会议需要重新打开摄像头
     */
    public static boolean isNeedOpenCamera() {
        BaseUser localUser = UserModel.getInstance().getLocalUser();
        // A null local user, for example before joining, gives false.
        return localUser != null && localUser.isVideoDone() && !localUser.isVncDone();
    }

    /**
     * 屏幕共享清晰度等级 -> 采集高度（像素）：0 标清 480，1 高清 720，2 超清 1080
     */
    public static int getVncShareResolution(int level) {
        // Levels outside 0 to 2 fall to the default branch, so 5 or -1 give 720, the same as level
        // 1.
        switch (level) {
            case 0:
                return 480;
            case 2:
                return 1080;
            case 1:
            default:
                return 720;
        }
    }
}
