// Stand-in for the meeting vendor's native meeting SDK (com.drabefen.nativeapi): not served; plain Java replacement.
package com.drabefen.nativeapi.interfaces;

import com.drabefen.nativeapi.adaptor.LoginParam;
import com.drabefen.nativeapi.adaptor.NetworkParam;
import com.drabefen.nativeapi.adaptor.RoomInfo;
import com.drabefen.nativeapi.server.Session;

/** In-memory session data: the login cache, the current room and the local audio switches. */
public class ConfDataContainer {
    private static final ConfDataContainer INSTANCE = new ConfDataContainer();

    private LoginParam loginCache;
    private NetworkParam networkCache;
    private RoomInfo currentRoom = new RoomInfo();
    private boolean audioMute;
    private boolean audioPlay = true;
    private boolean audioCapture;

    public static ConfDataContainer getInstance() {
        return INSTANCE;
    }

    /** The cached object itself: callers change its fields and put it back. */
    public synchronized LoginParam getLoginInfoFromCache() {
        if (loginCache == null) {
            loginCache = ConfConfig.getInstance().readLoginParam();
        }
        return loginCache;
    }

    public synchronized void setLoginInfoToCache(LoginParam param) {
        loginCache = param;
    }

    public synchronized NetworkParam getLoginNetworkParamFromCache() {
        if (networkCache == null) {
            networkCache = ConfConfig.getInstance().readNetworkParam();
        }
        return networkCache;
    }

    public synchronized void setLoginNetworkParamToCache(NetworkParam param) {
        networkCache = param;
    }

    /** Writes the cached parameters to the persistent configuration. */
    public synchronized void saveLoginParamFromCache() {
        ConfConfig.getInstance().writeLoginParam(getLoginInfoFromCache());
        ConfConfig.getInstance().writeNetworkParam(getLoginNetworkParamFromCache());
    }

    public synchronized boolean setCurrentRoomInfo(RoomInfo roomInfo) {
        if (roomInfo == null || roomInfo.roomID == 0) {
            return false;
        }
        currentRoom = roomInfo;
        return true;
    }

    public synchronized boolean setCurrentRoomInfoByRoomID(long roomId, String roomNodeId) {
        if (roomId == 0) {
            return false;
        }
        RoomInfo info = new RoomInfo();
        info.roomID = roomId;
        info.roomNodeID = roomNodeId == null ? "" : roomNodeId;
        currentRoom = info;
        return true;
    }

    public synchronized RoomInfo getCurrentRoomInfo() {
        return currentRoom;
    }

    public void exitMeetingRoom() {
        Session.get().leaveRoom();
        synchronized (this) {
            audioCapture = false;
        }
    }

    public synchronized void setAudioMute(boolean mute) {
        audioMute = mute;
    }

    public synchronized boolean isAudioMute() {
        return audioMute;
    }

    public synchronized void setAudioPlayState(boolean play) {
        audioPlay = play;
    }

    public synchronized boolean isAudioPlay() {
        return audioPlay;
    }

    public synchronized void startAudioCapture() {
        audioCapture = true;
    }

    public synchronized boolean isAudioCapture() {
        return audioCapture;
    }
}
