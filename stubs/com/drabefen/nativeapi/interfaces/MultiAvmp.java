// Stand-in for the meeting vendor's native meeting SDK (com.drabefen.nativeapi): not served; plain Java replacement.
package com.drabefen.nativeapi.interfaces;

import java.util.HashMap;
import java.util.Map;

/**
 * Media reception (kind 1 audio, 2 video). The stand-in carries no media: it records what is being
 * received and tells the video renderer that its stream started.
 */
public class MultiAvmp {
    private static final MultiAvmp INSTANCE = new MultiAvmp();

    private final Map<String, Long> receiving = new HashMap<>();
    private final Map<String, Boolean> paused = new HashMap<>();

    public static MultiAvmp getInstance() {
        return INSTANCE;
    }

    private static String key(long userId, byte kind, byte mediaId) {
        return userId + "/" + kind + "/" + mediaId;
    }

    public synchronized void startRecvMedia(long userId, byte kind, byte mediaId, long renderOrSourceId) {
        receiving.put(key(userId, kind, mediaId), renderOrSourceId);
        paused.remove(key(userId, kind, mediaId));
        if (kind == 2) {
            VideoRenderManager.getInstance().streamStarted(userId, renderOrSourceId);
        }
    }

    public synchronized void pauseRecvMedia(long userId, byte kind, byte mediaId, boolean pause) {
        if (receiving.containsKey(key(userId, kind, mediaId))) {
            paused.put(key(userId, kind, mediaId), pause);
        }
    }

    public synchronized void stopRecvMedia(long userId, byte kind, byte mediaId) {
        receiving.remove(key(userId, kind, mediaId));
        paused.remove(key(userId, kind, mediaId));
    }

    public synchronized boolean isReceiving(long userId, byte kind, byte mediaId) {
        return receiving.containsKey(key(userId, kind, mediaId));
    }
}
