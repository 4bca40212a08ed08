// Stand-in for the meeting vendor's native meeting SDK (com.drabefen.nativeapi): not served; plain Java replacement.
package com.drabefen.nativeapi.interfaces;

import android.graphics.Rect;
import android.view.SurfaceView;

import com.drabefen.nativeapi.adaptor.RoomUserInfo;
import com.drabefen.nativeapi.server.Native;

/**
 * Viewer of a remote screen share. The stand-in draws nothing; it keeps the view geometry and
 * reports that a picture is available (flag 1) when the sharing user is sharing.
 */
public class VncViewMP {
    private static final VncViewMP INSTANCE = new VncViewMP();

    private long userId;
    private SurfaceView view;
    private VncViewMPNotify notify;
    private final Rect viewRect = new Rect();
    private int offsetX;
    private int offsetY;
    private int zoomWidth;
    private int zoomHeight;

    public static VncViewMP getInstance() {
        return INSTANCE;
    }

    public synchronized void startVncMP(final long userId, SurfaceView surface, final VncViewMPNotify notify) {
        this.userId = userId;
        this.view = surface;
        this.notify = notify;
        RoomUserInfo sharer = UserManager.getInstance().getUser(userId);
        if (sharer != null && (sharer.vncState == RoomUserInfo.STATE_DONE || sharer.virtualShareScreen)) {
            Native.post(new Runnable() {
                @Override
                public void run() {
                    VncViewMPNotify n;
                    synchronized (VncViewMP.this) {
                        n = VncViewMP.this.notify == notify ? notify : null;
                    }
                    if (n != null) {
                        n.onVncViewMPNotify(userId, 1);
                    }
                }
            });
        }
    }

    public synchronized void stopVncViewMP() {
        notify = null;
        view = null;
        userId = 0;
    }

    public synchronized void setView(SurfaceView surface) {
        view = surface;
    }

    public synchronized void setViewRect(Rect rect) {
        if (rect != null) {
            viewRect.set(rect);
        }
    }

    public synchronized void moveViewPos(int x, int y, int width, int height) {
        offsetX = x;
        offsetY = y;
    }

    public synchronized void zoomViewSize(int x, int y, int width, int height) {
        zoomWidth = width;
        zoomHeight = height;
    }
}
