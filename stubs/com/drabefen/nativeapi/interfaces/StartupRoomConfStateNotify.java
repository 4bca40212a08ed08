// Stand-in for the meeting vendor's native meeting SDK (com.drabefen.nativeapi): not served; plain Java replacement.
package com.drabefen.nativeapi.interfaces;

public interface StartupRoomConfStateNotify {
    void onState(int step);
    void inputRoomPassword(String current);
    void onNeedUpdate(boolean mustUpdate, String version, String[] downloadUrls);
    void onActionResult(int result);
    void onSessionCreateFailed();
    void onSessionClosed();
    void onUserCancel();
}
