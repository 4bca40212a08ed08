// Stand-in for the meeting vendor's native meeting SDK (com.drabefen.nativeapi): not served; plain Java replacement.
package com.drabefen.nativeapi.server;

import com.drabefen.nativeapi.adaptor.ChatMsgInfo;
import com.drabefen.nativeapi.adaptor.FileListItem;
import com.drabefen.nativeapi.adaptor.RoomInfo;
import com.drabefen.nativeapi.adaptor.RoomUserInfo;
import com.drabefen.nativeapi.adaptor.RoomWndState;
import com.drabefen.nativeapi.interfaces.MeetingRoomConfState;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One room of the in-memory meeting server: its users, shared layout and attached sessions. */
public final class Room {
    private final MeetingServer server;
    private final RoomInfo info;
    private final String password;
    private final List<RoomUserInfo> users = new ArrayList<>();
    private final List<MeetingRoomConfState> sessions = new ArrayList<>();
    private final List<ChatMsgInfo> chats = new ArrayList<>();
    private final List<WbStroke> wbStrokes = new ArrayList<>();
    private final Map<Long, String> wbFiles = new LinkedHashMap<>();
    private final List<FileListItem> docs = new ArrayList<>();
    private RoomWndState wndState;

    Room(MeetingServer server, RoomInfo info, String password) {
        this.server = server;
        this.info = info;
        this.password = password == null ? "" : password;
    }

    public long getId() {
        return info.roomID;
    }

    /** Settings of the room (chat switches, max users) may be changed through this object. */
    public RoomInfo getInfo() {
        return info;
    }

    public synchronized List<RoomUserInfo> getUsers() {
        List<RoomUserInfo> copy = new ArrayList<>();
        for (RoomUserInfo u : users) {
            copy.add(u.copy());
        }
        return copy;
    }

    public synchronized RoomInfo snapshotInfo() {
        RoomInfo c = info.copy();
        c.curUserCount = users.size();
        return c;
    }

    /** The messages sent in the room so far. */
    public synchronized List<ChatMsgInfo> getChats() {
        return new ArrayList<>(chats);
    }

    public boolean needsPassword() {
        return !password.isEmpty();
    }

    public boolean checkPassword(String given) {
        return password.isEmpty() || password.equals(given);
    }

    /** Adds a user; the first account user in an empty-chaired room becomes chair. */
    public synchronized RoomUserInfo join(String nickName, boolean account) throws RoomFullException {
        if (info.maxUserCount > 0 && users.size() >= info.maxUserCount) {
            throw new RoomFullException();
        }
        RoomUserInfo u = new RoomUserInfo();
        u.userID = server.newUserId();
        u.strNickName = nickName == null ? "" : nickName;
        boolean hasChair = false;
        for (RoomUserInfo o : users) {
            hasChair |= o.userRight == RoomUserInfo.RIGHT_CHAIR;
        }
        u.userRight = account && !hasChair ? RoomUserInfo.RIGHT_CHAIR : RoomUserInfo.RIGHT_ATTENDER;
        u.vclmgr.setChannelState((byte) 0, RoomUserInfo.STATE_NONE);
        users.add(u);
        final RoomUserInfo c = u.copy();
        for (final MeetingRoomConfState s : sessionsSnapshot()) {
            s.deliverUserEnter(c);
        }
        return u;
    }

    public synchronized void leave(long userId) {
        RoomUserInfo u = find(userId);
        if (u == null) {
            return;
        }
        users.remove(u);
        for (MeetingRoomConfState s : sessionsSnapshot()) {
            if (s.getLocalUserId() != userId) {
                s.deliverUserLeave(userId);
            }
        }
        if (u.dataState == RoomUserInfo.STATE_DONE) {
            promoteWaitingSpeaker();
        }
    }

    public synchronized RoomUserInfo find(long userId) {
        for (RoomUserInfo u : users) {
            if (u.userID == userId) {
                return u;
            }
        }
        return null;
    }

    public synchronized void attach(MeetingRoomConfState session) {
        if (!sessions.contains(session)) {
            sessions.add(session);
        }
    }

    public synchronized void detach(MeetingRoomConfState session) {
        sessions.remove(session);
    }

    public synchronized RoomWndState getWndState() {
        return wndState == null ? null : wndState.copy();
    }

    public synchronized void setWndState(MeetingRoomConfState from, RoomWndState state) {
        wndState = state.copy();
        for (MeetingRoomConfState s : sessionsSnapshot()) {
            if (s != from) {
                s.deliverWndState(wndState.copy());
            }
        }
    }

    public synchronized void changeUser(long userId, UserChange change) {
        RoomUserInfo u = find(userId);
        if (u == null) {
            return;
        }
        change.apply(u);
        userChanged(u);
    }

    private void userChanged(RoomUserInfo u) {
        RoomUserInfo c = u.copy();
        for (MeetingRoomConfState s : sessionsSnapshot()) {
            s.deliverUserState(c);
        }
    }

    /** Main speaker request (2), or give-up (0); only one main speaker, others wait (1). */
    public synchronized void setDataState(long userId, byte state) {
        RoomUserInfo u = find(userId);
        if (u == null) {
            return;
        }
        byte old = u.dataState;
        if (state == RoomUserInfo.STATE_NONE) {
            u.dataState = RoomUserInfo.STATE_NONE;
            userChanged(u);
            if (old == RoomUserInfo.STATE_DONE) {
                mainSpeakerChanged(userId);
                promoteWaitingSpeaker();
            }
            return;
        }
        RoomUserInfo speaker = mainSpeaker();
        if (speaker == null || speaker == u) {
            u.dataState = RoomUserInfo.STATE_DONE;
            userChanged(u);
            if (old != RoomUserInfo.STATE_DONE) {
                mainSpeakerChanged(userId);
            }
        } else {
            u.dataState = RoomUserInfo.STATE_WAIT;
            userChanged(u);
        }
    }

    private RoomUserInfo mainSpeaker() {
        for (RoomUserInfo o : users) {
            if (o.dataState == RoomUserInfo.STATE_DONE) {
                return o;
            }
        }
        return null;
    }

    private void promoteWaitingSpeaker() {
        if (mainSpeaker() != null) {
            return;
        }
        for (RoomUserInfo o : users) {
            if (o.dataState == RoomUserInfo.STATE_WAIT) {
                o.dataState = RoomUserInfo.STATE_DONE;
                userChanged(o);
                mainSpeakerChanged(o.userID);
                return;
            }
        }
    }

    private void mainSpeakerChanged(long userId) {
        for (MeetingRoomConfState s : sessionsSnapshot()) {
            s.deliverMainSpeaker(userId);
        }
    }

    /** Only the chair may remove another user. */
    public synchronized boolean kick(long byUserId, long userId) {
        RoomUserInfo by = find(byUserId);
        if (by == null || by.userRight != RoomUserInfo.RIGHT_CHAIR || byUserId == userId || find(userId) == null) {
            return false;
        }
        for (MeetingRoomConfState s : sessionsSnapshot()) {
            if (s.getLocalUserId() == userId) {
                s.deliverKicked(byUserId);
                sessions.remove(s);
            }
        }
        leave(userId);
        return true;
    }

    public synchronized void close(int reason) {
        for (MeetingRoomConfState s : sessionsSnapshot()) {
            s.deliverRoomClosed(reason);
        }
        empty();
    }

    /** The server went down: every attached session is told its session closed; nothing is left. */
    synchronized void serverStopped() {
        for (MeetingRoomConfState s : sessionsSnapshot()) {
            s.deliverSessionClosed();
        }
        empty();
    }

    /** No session, user or layout is left. */
    private void empty() {
        sessions.clear();
        users.clear();
        wndState = null;
    }

    public synchronized ChatMsgInfo chat(long fromUserId, long toUserId, String text) {
        RoomUserInfo from = find(fromUserId);
        ChatMsgInfo msg = new ChatMsgInfo();
        msg.srcUserId = fromUserId;
        msg.dstUserId = toUserId;
        msg.text = text;
        msg.time = System.currentTimeMillis();
        msg.srcRealUser.displayName = from == null ? "" : from.strNickName;
        chats.add(msg);
        for (MeetingRoomConfState s : sessionsSnapshot()) {
            long id = s.getLocalUserId();
            if (id != fromUserId && (toUserId == 0 || toUserId == id)) {
                s.deliverChat(msg);
            }
        }
        return msg;
    }

    /** A stroke on whiteboard wbId (x,y pairs): kept by the room and passed to the other users' sessions. */
    public synchronized void wbStroke(long fromUserId, long wbId, int color, float width, float[] points) {
        wbStrokes.add(new WbStroke(fromUserId, wbId, color, width, points.clone()));
        for (MeetingRoomConfState s : sessionsSnapshot()) {
            if (s.getLocalUserId() != fromUserId) {
                s.deliverWbStroke(wbId, color, width, points.clone());
            }
        }
    }

    public synchronized List<WbStroke> getWbStrokes() {
        return new ArrayList<>(wbStrokes);
    }

    /** The file whiteboard wbId carries (a picture's path on this machine or a document's guid): kept and passed on as strokes are. */
    public synchronized void wbFile(long fromUserId, long wbId, String file) {
        wbFiles.put(wbId, file);
        for (MeetingRoomConfState s : sessionsSnapshot()) {
            if (s.getLocalUserId() != fromUserId) {
                s.deliverWbFile(wbId, file);
            }
        }
    }

    public synchronized Map<Long, String> getWbFiles() {
        return new LinkedHashMap<>(wbFiles);
    }

    /** A document a user adds to the room: kept (a session entering later gets the list) and passed to the other users' sessions. */
    public synchronized void addDoc(long fromUserId, FileListItem doc) {
        docs.add(doc);
        for (MeetingRoomConfState s : sessionsSnapshot()) {
            if (s.getLocalUserId() != fromUserId) {
                s.deliverDoc(doc);
            }
        }
    }

    public synchronized List<FileListItem> getDocs() {
        return new ArrayList<>(docs);
    }

    public static final class WbStroke {
        public final long userId;
        public final long wbId;
        public final int color;
        public final float width;
        public final float[] points;

        WbStroke(long userId, long wbId, int color, float width, float[] points) {
            this.userId = userId;
            this.wbId = wbId;
            this.color = color;
            this.width = width;
            this.points = points;
        }
    }

    public synchronized void voiceMotivation(MeetingRoomConfState from, boolean enable) {
        for (MeetingRoomConfState s : sessionsSnapshot()) {
            if (s != from) {
                s.deliverVoiceMotivation(enable);
            }
        }
    }

    private List<MeetingRoomConfState> sessionsSnapshot() {
        return new ArrayList<>(sessions);
    }

    public interface UserChange {
        void apply(RoomUserInfo user);
    }

    public static final class RoomFullException extends Exception {
    }
}
