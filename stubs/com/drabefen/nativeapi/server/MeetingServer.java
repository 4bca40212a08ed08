// Stand-in for the meeting vendor's native meeting SDK (com.drabefen.nativeapi): not served; plain Java replacement.
package com.drabefen.nativeapi.server;

import com.drabefen.nativeapi.adaptor.RoomInfo;
import com.drabefen.nativeapi.adaptor.RoomUserInfo;

import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * In-memory meeting server of the stand-in SDK: accounts, rooms and the users in them, kept per
 * address:port. Only an address of this machine can be reached. Accounts and rooms are set up
 * through the public methods (by a test or a launcher); nothing is predefined.
 */
public final class MeetingServer {
    /** Result codes, as the SDK reports them. */
    public static final int OK = 0;
    public static final int ERR_WRONG_ACCOUNT = 4101;
    public static final int ERR_ROOM_NOT_EXIST = 8450;
    public static final int ERR_ROOM_FULL = 8451;

    private static final Map<String, MeetingServer> SERVERS = new HashMap<>();

    private final String host;
    private final long port;
    private final Map<String, String> accounts = new LinkedHashMap<>();
    private final Map<Long, Room> rooms = new LinkedHashMap<>();
    private long nextUserId = 1;
    private String latestVersion;
    private boolean mustUpdate;
    private String[] downloadUrls = new String[0];

    private MeetingServer(String host, long port) {
        this.host = host;
        this.port = port;
    }

    /** The server at host:port (created empty on first use). */
    public static synchronized MeetingServer at(String host, long port) {
        String key = host.trim().toLowerCase(Locale.US) + ":" + port;
        MeetingServer s = SERVERS.get(key);
        if (s == null) {
            s = new MeetingServer(host.trim(), port);
            SERVERS.put(key, s);
        }
        return s;
    }

    /** Drops every server (for tests). */
    public static synchronized void reset() {
        SERVERS.clear();
        Session.get().clear();
    }

    /** Opens a connection: fails unless host names this machine and port is valid. Blocking (name lookup). */
    public static MeetingServer connect(String host, long port) throws IOException {
        if (host == null || host.trim().isEmpty()) {
            throw new IOException("no meeting server address");
        }
        if (port <= 0 || port > 65535) {
            throw new IOException("bad port " + port);
        }
        InetAddress address = InetAddress.getByName(host.trim());
        if (!(address.isLoopbackAddress() || address.isAnyLocalAddress()
                || NetworkInterface.getByInetAddress(address) != null)) {
            throw new IOException("meeting server " + host + " is not on this machine");
        }
        return at(host, port);
    }

    public String getHost() {
        return host;
    }

    public long getPort() {
        return port;
    }

    public synchronized void addAccount(String userName, String password) {
        accounts.put(userName, password);
    }

    public synchronized void removeAccount(String userName) {
        accounts.remove(userName);
    }

    /** Adds (or replaces) a room; password null or empty = no room password. */
    public synchronized Room addRoom(long roomId, String roomName, String password) {
        RoomInfo info = new RoomInfo();
        info.roomID = roomId;
        info.roomName = roomName;
        info.roomNodeID = String.valueOf(roomId);
        info.maxUserCount = 100;
        info.verifyMode = 1;
        info.userRight = RoomUserInfo.RIGHT_ATTENDER;
        Room room = new Room(this, info, password);
        rooms.put(roomId, room);
        return room;
    }

    public synchronized void removeRoom(long roomId) {
        Room room = rooms.remove(roomId);
        if (room != null) {
            room.close(0);
        }
    }

    /** Goes down as a real server does: gone from this machine, its rooms emptied, every in-room session closed. */
    public void stop() {
        synchronized (MeetingServer.class) {
            SERVERS.values().remove(this);
        }
        for (Room room : roomsSnapshot()) {
            room.serverStopped();
        }
    }

    private synchronized List<Room> roomsSnapshot() {
        return new ArrayList<>(rooms.values());
    }

    public synchronized Room getRoom(long roomId) {
        return rooms.get(roomId);
    }

    /** Offers a newer client; version compared with ClientConfig.clientVersion. */
    public synchronized void setLatestClient(String version, boolean mustUpdate, String... downloadUrls) {
        this.latestVersion = version;
        this.mustUpdate = mustUpdate;
        this.downloadUrls = downloadUrls == null ? new String[0] : downloadUrls.clone();
    }

    public synchronized int checkAccount(String userName, String password) {
        if (userName == null || !accounts.containsKey(userName)) {
            return ERR_WRONG_ACCOUNT;
        }
        String stored = accounts.get(userName);
        return stored != null && stored.equals(password) ? OK : ERR_WRONG_ACCOUNT;
    }

    public synchronized RoomInfo[] roomInfos() {
        List<RoomInfo> list = new ArrayList<>();
        for (Room r : rooms.values()) {
            list.add(r.snapshotInfo());
        }
        return list.toArray(new RoomInfo[0]);
    }

    public synchronized long newUserId() {
        return nextUserId++;
    }

    /** The update offer for the given client version, or null when that version is current. */
    public synchronized UpdateOffer updateOffer(String clientVersion) {
        if (latestVersion == null || compareVersions(latestVersion, clientVersion) <= 0) {
            return null;
        }
        return new UpdateOffer(mustUpdate, latestVersion, downloadUrls.length == 0
                ? new String[]{""} : downloadUrls.clone());
    }

    public static int compareVersions(String a, String b) {
        String[] pa = (a == null ? "" : a).split("[^0-9]+");
        String[] pb = (b == null ? "" : b).split("[^0-9]+");
        int n = Math.max(pa.length, pb.length);
        for (int i = 0; i < n; i++) {
            long va = i < pa.length && !pa[i].isEmpty() ? Long.parseLong(pa[i]) : 0;
            long vb = i < pb.length && !pb[i].isEmpty() ? Long.parseLong(pb[i]) : 0;
            if (va != vb) {
                return va < vb ? -1 : 1;
            }
        }
        return 0;
    }

    public static final class UpdateOffer {
        public final boolean must;
        public final String version;
        public final String[] urls;

        UpdateOffer(boolean must, String version, String[] urls) {
            this.must = must;
            this.version = version;
            this.urls = urls;
        }
    }
}
