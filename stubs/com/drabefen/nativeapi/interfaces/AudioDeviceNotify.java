// Stand-in for the meeting vendor's native meeting SDK (com.drabefen.nativeapi): not served; plain Java replacement.
package com.drabefen.nativeapi.interfaces;

public interface AudioDeviceNotify {
    /** caseId 0 failed, 1 delay measured (value ms), 2 test file ended. */
    void handleDelayDetectCallBack(int caseId, int value);
}
