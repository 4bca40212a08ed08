// Stand-in for the meeting vendor's native meeting SDK (com.drabefen.nativeapi): not served; plain Java replacement.
package com.drabefen.nativeapi.server;

import com.drabefen.nativeapi.adaptor.ClientConfig;
import com.drabefen.nativeapi.adaptor.LoginParam;
import com.drabefen.nativeapi.adaptor.NetworkParam;
import com.drabefen.nativeapi.adaptor.RoomUserInfo;
import com.drabefen.nativeapi.interfaces.ConfConfig;
import com.drabefen.nativeapi.interfaces.ConfDataContainer;

import java.io.IOException;

/** The client's connection: the server it is logged in to and the room it has entered. */
public final class Session {
    private static final Session INSTANCE = new Session();

    private MeetingServer server;
    private String loggedInUser;
    private Room room;
    private RoomUserInfo localUser;

    public static Session get() {
        return INSTANCE;
    }

    /** The address the cached login parameters point at: the set server or the configured default. */
    public static String targetHost() {
        LoginParam p = ConfDataContainer.getInstance().getLoginInfoFromCache();
        if (p.setServerAddr && p.lastServerAddr != null && !p.lastServerAddr.isEmpty()) {
            return p.lastServerAddr;
        }
        ClientConfig c = ConfConfig.getInstance().readClientConfig();
        return c.lsDefServer.length > 0 ? c.lsDefServer[0] : "";
    }

    public static long targetPort() {
        NetworkParam n = ConfDataContainer.getInstance().getLoginNetworkParamFromCache();
        return n.setServerPort ? n.serverPort : NetworkParam.DEFAULT_PORT;
    }

    /** Blocking: connects to the server of the cached parameters. */
    public static MeetingServer connectToTarget() throws IOException {
        return MeetingServer.connect(targetHost(), targetPort());
    }

    public synchronized void loggedIn(MeetingServer server, String userName) {
        this.server = server;
        this.loggedInUser = userName;
    }

    public synchronized void loggedOut() {
        if (room == null) {
            server = null;
        }
        loggedInUser = null;
    }

    public synchronized boolean isLoggedIn() {
        return server != null && loggedInUser != null;
    }

    public synchronized MeetingServer getServer() {
        return server;
    }

    public synchronized void entered(MeetingServer server, Room room, RoomUserInfo localUser) {
        this.server = server;
        this.room = room;
        this.localUser = localUser;
    }

    public synchronized Room getRoom() {
        return room;
    }

    public synchronized RoomUserInfo getLocalUser() {
        return localUser;
    }

    /** Leaves the entered room (once). */
    public synchronized void leaveRoom() {
        if (room != null && localUser != null) {
            room.leave(localUser.userID);
        }
        room = null;
        localUser = null;
    }

    public synchronized void clear() {
        server = null;
        loggedInUser = null;
        room = null;
        localUser = null;
    }
}
