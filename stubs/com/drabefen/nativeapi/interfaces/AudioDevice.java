// Stand-in for the meeting vendor's native meeting SDK (com.drabefen.nativeapi): not served; plain Java replacement.
package com.drabefen.nativeapi.interfaces;

import com.drabefen.nativeapi.server.Native;

import java.io.File;

/**
 * Audio output device. The stand-in has no sound hardware: playback sources are only counted, and
 * the echo-delay test cannot measure anything, so it reports "detect failed" (0) and then the end of
 * the test file (2).
 */
public class AudioDevice {
    private static final AudioDevice INSTANCE = new AudioDevice();

    private int nextSourceId = 1;
    private int sources;
    private boolean detecting;

    public static AudioDevice getInstance() {
        return INSTANCE;
    }

    public synchronized int addSource() {
        sources++;
        return nextSourceId++;
    }

    public synchronized void removeSource(int sourceId) {
        if (sources > 0) {
            sources--;
        }
    }

    /** Starts the echo-delay test with the given test sound file. */
    public synchronized void startDelayDetect(String dir, String fileName, final AudioDeviceNotify notify) {
        if (detecting || notify == null) {
            return;
        }
        detecting = true;
        final boolean fileThere = dir != null && fileName != null && new File(dir, fileName).isFile();
        Native.post(new Runnable() {
            @Override
            public void run() {
                notify.handleDelayDetectCallBack(0, fileThere ? -1 : -2);
                notify.handleDelayDetectCallBack(2, 0);
            }
        });
    }

    public synchronized void release() {
        detecting = false;
        sources = 0;
    }
}
