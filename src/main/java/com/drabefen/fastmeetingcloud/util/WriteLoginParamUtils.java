/*
 * Saves meeting and login state in two stores: the LoginParam that ConfConfig reads and writes,
 * and the cached LoginParam and NetworkParam in ConfDataContainer. Room id, room name and the
 * main-speaker flag go to the ConfConfig copy through writeParam. The normal-exit flag, server
 * address and port go to the cache, and only the normal-exit path calls saveLoginParamFromCache
 * afterwards. shouldLocalUserRequestMainSpeaker reads only the ConfConfig copy, so it sees the
 * flags that were written there.
 */
package com.drabefen.fastmeetingcloud.util;

import android.support.annotation.NonNull;

import com.drabefen.manager.model.user.BaseUser;
import com.drabefen.nativeapi.adaptor.LoginParam;
import com.drabefen.nativeapi.adaptor.NetworkParam;
import com.drabefen.nativeapi.adaptor.RoomInfo;
import com.drabefen.nativeapi.adaptor.RoomUserInfo;
import com.drabefen.nativeapi.interfaces.ConfConfig;
import com.drabefen.nativeapi.interfaces.ConfDataContainer;

/**
 * 写入LoginParam的工具类
 */

public class WriteLoginParamUtils {
    private static final String TAG = "WriteLoginParamUtils";

    public static void saveMeetingAndLocalUserInfo(@NonNull BaseUser user, long roomId
            , String roomName) {
        LoginParam loginParam = ConfConfig.getInstance().readLoginParam();
        // Room id, name and speaker flag are written to ConfConfig, but only the room name is
        // copied into the cached LoginParam below.
        loginParam.loginRoomID = roomId;
        loginParam.lastLoginRoomName = roomName;
        loginParam.mainSpeakerWhenException = user.isMainSpeakerDone();
        writeParam(loginParam);

        LoginParam loginParamFormCache = ConfDataContainer.getInstance().getLoginInfoFromCache();
        loginParamFormCache.lastLoginRoomName = roomName;
        ConfDataContainer.getInstance().setLoginInfoToCache(loginParamFormCache);
    }

    public static void saveMeetingParam(RoomUserInfo localUser, RoomInfo roomInfo) {
        LoginParam loginParam = ConfConfig.getInstance().readLoginParam();
        // A null roomInfo or localUser leaves those fields at their stored values, and the param
        // is still written back.
        if (roomInfo != null) {
            loginParam.loginRoomID = roomInfo.roomID;
            loginParam.lastLoginRoomName = roomInfo.roomName;
        }
        if (localUser != null) {
            // The flag is true only when dataState equals 2; any other value clears it.
            loginParam.mainSpeakerWhenException = (localUser.dataState == 2);
        }
        writeParam(loginParam);
    }

    public static void setNormalExitToCacheAndLocal(boolean exitNormalOnMeetingRoom) {
        LogUtil.i(TAG, "isNormalExit() isNormal=" + exitNormalOnMeetingRoom);
        LoginParam loginParamFromCache = ConfDataContainer.getInstance().getLoginInfoFromCache();
        // Prefers the cached copy and falls back to ConfConfig; if both are null, nothing is
        // stored.
        if (loginParamFromCache == null) {
            loginParamFromCache = ConfConfig.getInstance().readLoginParam();
        }
        if (loginParamFromCache != null) {
            loginParamFromCache.exitNormalOnMeetingRoom = exitNormalOnMeetingRoom;
            // The flag is put into the cache first, so saveLoginParamFromCache saves the updated
            // value.
            ConfDataContainer.getInstance().setLoginInfoToCache(loginParamFromCache);
            ConfDataContainer.getInstance().saveLoginParamFromCache();
        }
    }

    /**
     * 设置当前连接的服务器地址
     */
    public static void setServerAddress(String serverAddress) {
        LoginParam loginParamFromCache = ConfDataContainer.getInstance().getLoginInfoFromCache();
        // Changes only the cache; setServerAddr is set to true along with the address.
        loginParamFromCache.setServerAddr = true;
        loginParamFromCache.lastServerAddr = serverAddress;
        ConfDataContainer.getInstance().setLoginInfoToCache(loginParamFromCache);
    }

    public static void setServerPort(long serverPort) {
        NetworkParam loginNetworkParamFromCache =
                ConfDataContainer.getInstance().getLoginNetworkParamFromCache();
        loginNetworkParamFromCache.serverPort = serverPort;
        ConfDataContainer.getInstance().setLoginNetworkParamToCache(loginNetworkParamFromCache);
    }

    /**
     * 进入会议时是否需要重新请求主讲。<br>
     * exitNormalOnMeetingRoom与mainSpeakerWhenException同时为true时返回true.<br>
     */
    public static boolean shouldLocalUserRequestMainSpeaker() {
        LoginParam loginParam = ConfConfig.getInstance().readLoginParam();
        // True only when both stored flags are true; either one false gives false.
        return loginParam.exitNormalOnMeetingRoom && loginParam.mainSpeakerWhenException;
    }

    private static void writeParam(LoginParam loginParam) {
        // All writes to the ConfConfig copy in this class go through here.
        ConfConfig.getInstance().writeLoginParam(loginParam);
    }
}
