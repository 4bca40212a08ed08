// Stand-in for the meeting vendor's native meeting SDK (com.drabefen.nativeapi): not served; plain Java replacement.
package com.drabefen.nativeapi.interfaces;

public interface ClientUpdateNotify {
    void onNeedUpdate(boolean mustUpdate, String version, String[] urls);
    void onNotNeedUpdate();
    void onCheckUpdateFail(int code);
}
