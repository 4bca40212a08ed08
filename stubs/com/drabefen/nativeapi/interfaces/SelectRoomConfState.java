// Stand-in for the meeting vendor's native meeting SDK (com.drabefen.nativeapi): not served; plain Java replacement.
package com.drabefen.nativeapi.interfaces;

import com.drabefen.nativeapi.adaptor.RoomInfo;
import com.drabefen.nativeapi.server.MeetingServer;
import com.drabefen.nativeapi.server.Native;
import com.drabefen.nativeapi.server.Session;

import java.util.Arrays;

/** Room list of the logged-in server, delivered in batches; the last batch has isEnd = true. */
public class SelectRoomConfState {
    private static final int BATCH = 10;

    private SelectRoomConfStateNotify notify;
    private volatile boolean cancelled;

    public SelectRoomConfState() {
    }

    public void initAction(SelectRoomConfStateNotify notify) {
        this.notify = notify;
        this.cancelled = false;
    }

    public void selectRoom() {
        cancelled = false;
        MeetingServer server = Session.get().isLoggedIn() ? Session.get().getServer() : null;
        if (server == null) {
            deliver(new Call() {
                public void on(SelectRoomConfStateNotify n) {
                    n.onSessionClosed();
                }
            });
            return;
        }
        final RoomInfo[] rooms = server.roomInfos();
        deliver(new Call() {
            public void on(SelectRoomConfStateNotify n) {
                n.resetRoomList();
            }
        });
        if (rooms.length == 0) {
            deliver(new Call() {
                public void on(SelectRoomConfStateNotify n) {
                    n.loadRoomList(null, true);
                }
            });
            return;
        }
        for (int from = 0; from < rooms.length; from += BATCH) {
            final RoomInfo[] batch = Arrays.copyOfRange(rooms, from, Math.min(rooms.length, from + BATCH));
            final boolean end = from + BATCH >= rooms.length;
            deliver(new Call() {
                public void on(SelectRoomConfStateNotify n) {
                    n.loadRoomList(batch, end);
                }
            });
        }
    }

    public void cancelSelectRoom() {
        cancelled = true;
    }

    public void release() {
        cancelled = true;
        notify = null;
    }

    private void deliver(final Call call) {
        Native.post(new Runnable() {
            @Override
            public void run() {
                SelectRoomConfStateNotify n = notify;
                if (!cancelled && n != null) {
                    call.on(n);
                }
            }
        });
    }

    private interface Call {
        void on(SelectRoomConfStateNotify n);
    }
}
