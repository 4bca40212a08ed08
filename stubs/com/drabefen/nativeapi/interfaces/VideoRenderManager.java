// Stand-in for the meeting vendor's native meeting SDK (com.drabefen.nativeapi): not served; plain Java replacement.
package com.drabefen.nativeapi.interfaces;

import android.view.SurfaceView;

import com.drabefen.nativeapi.server.Native;

import java.util.HashMap;
import java.util.Map;

/**
 * Remote video renderers. The stand-in draws nothing; it keeps the renderers and reports the first
 * frame (onVideoRenderNotify) once the stream of a renderer is received.
 */
public class VideoRenderManager {
    private static final VideoRenderManager INSTANCE = new VideoRenderManager();

    private final Map<Long, Render> renders = new HashMap<>();
    private long nextId = 1;

    private static final class Render {
        long userId;
        byte mediaId;
        SurfaceView surface;
        VideoRenderNotify notify;
        int displayMode;
        boolean paused;
        boolean firstFrameSent;
    }

    public static VideoRenderManager getInstance() {
        return INSTANCE;
    }

    public synchronized long addRemoteRender(long userId, byte mediaId, SurfaceView surface, VideoRenderNotify notify) {
        Render r = new Render();
        r.userId = userId;
        r.mediaId = mediaId;
        r.surface = surface;
        r.notify = notify;
        long id = nextId++;
        renders.put(id, r);
        return id;
    }

    public synchronized void setRemoteRenderWnd(long renderId, SurfaceView surface, VideoRenderNotify notify) {
        Render r = renders.get(renderId);
        if (r != null) {
            r.surface = surface;
            r.notify = notify;
        }
    }

    public synchronized void setRemoteRenderDisplayMode(long renderId, int mode) {
        Render r = renders.get(renderId);
        if (r != null) {
            r.displayMode = mode;
        }
    }

    public synchronized void pauseRender(long renderId, boolean pause) {
        Render r = renders.get(renderId);
        if (r != null) {
            r.paused = pause;
        }
    }

    public synchronized void removeRemoteRender(long renderId) {
        renders.remove(renderId);
    }

    synchronized void streamStarted(final long userId, final long renderId) {
        final Render r = renders.get(renderId);
        if (r == null || r.firstFrameSent || r.notify == null) {
            return;
        }
        r.firstFrameSent = true;
        Native.post(new Runnable() {
            @Override
            public void run() {
                VideoRenderNotify n;
                synchronized (VideoRenderManager.this) {
                    n = renders.containsKey(renderId) ? r.notify : null;
                }
                if (n != null) {
                    n.onVideoRenderNotify(userId, renderId);
                }
            }
        });
    }
}
