// Stand-in for the meeting vendor's native meeting SDK (com.drabefen.nativeapi): not served; plain Java replacement.
package com.drabefen.nativeapi.interfaces;

import com.drabefen.nativeapi.adaptor.ChatMsgInfo;
import com.drabefen.nativeapi.adaptor.FileListItem;
import com.drabefen.nativeapi.adaptor.RoomUserInfo;
import com.drabefen.nativeapi.adaptor.RoomWndState;

/** In-room events of a MeetingRoomConfState, delivered on the main looper. */
public interface MeetingRoomConfStateNotify {
    /** The session is attached: the users present (local user included) and the shared layout (null if none yet). */
    void onInitCompleted(RoomUserInfo localUser, RoomUserInfo[] users, RoomWndState wndState);

    void onUserEnter(RoomUserInfo user);

    void onUserLeave(long userId);

    void onUserStateChanged(RoomUserInfo user);

    void onWndState(RoomWndState wndState);

    void onMainSpeakerChanged(long userId);

    void onChatMessage(ChatMsgInfo msg);

    /** Another user drew a stroke on whiteboard wbId (x,y pairs). */
    void onWbStroke(long wbId, int color, float width, float[] points);

    /** Another user's whiteboard wbId carries a file: a picture's path on this machine or a document's guid. */
    void onWbFile(long wbId, String file);

    /** A document of the room (added by another user, or there when this session entered). */
    void onDocAdded(FileListItem doc);

    void onUserKicked(long byUserId);

    void onRoomClosed(int reason);

    void onVoiceMotivation(boolean enable);

    void onSessionClosed();
}
