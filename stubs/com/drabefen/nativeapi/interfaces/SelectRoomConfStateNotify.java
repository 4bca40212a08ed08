// Stand-in for the meeting vendor's native meeting SDK (com.drabefen.nativeapi): not served; plain Java replacement.
package com.drabefen.nativeapi.interfaces;

public interface SelectRoomConfStateNotify {
    void loadRoomList(com.drabefen.nativeapi.adaptor.RoomInfo[] roomInfoList, boolean isEnd);
    void resetRoomList();
    void onActionResult(int result);
    void onSessionClosed();
}
