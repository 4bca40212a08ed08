/*
 * Keeps the meeting's users in a map keyed by user id. The package-private initUsers, addUser,
 * removeUser and updateUser change the map. Each change is announced in two ways: through
 * SimpleUserStateChangedListener callbacks (the online count and per-aspect changes) and through
 * Observable with an ArrayList of the affected users. The local user is cached once it is
 * resolved, either from the room list or lazily from UserManager. setMeetingRoomConfState must be
 * called before requestOrGiveUpLocalMainSpeaker can send anything, because that method returns
 * early while the state is null.
 */
package com.drabefen.manager.model;

import com.drabefen.manager.model.user.BaseUser;
import com.drabefen.nativeapi.adaptor.RoomUserInfo;
import com.drabefen.nativeapi.interfaces.MeetingRoomConfState;
import com.drabefen.nativeapi.interfaces.UserManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 会议中的用户列表。用户加入、离开和状态变化由 MeetingRoomNotify 送入；
 * 状态变化通知 SimpleUserStateChangedListener，并以变化的用户列表 notifyObservers。
 */
public class UserModel extends Observable {
    /**
     * Lazily created singleton; releaseObj sets it back to null, so the next getInstance builds an
     * empty model.
     */
    private static UserModel instance;

    /**
     * A LinkedHashMap keeps the order users were first put in. getUsers, getMainSpeakerUser and
     * getVncVirtualUser all see that order, and putting an existing key again keeps its place.
     */
    private final Map<Long, BaseUser> users = new LinkedHashMap<>();
    /**
     * Copy-on-write lets a listener add or remove listeners during a callback loop; each loop
     * walks a snapshot taken when it started.
     */
    private final CopyOnWriteArrayList<SimpleUserStateChangedListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Can stay set after the user is removed from users, which is how getUserById and
     * isLocalUserDisable tell "known but gone" apart from "unknown".
     */
    private BaseUser localUser;
    private MeetingRoomConfState meetingRoomConfState;

    public static UserModel getInstance() {
        if (instance == null) {
            instance = new UserModel();
        }
        return instance;
    }

    /**
     * Drops observers, listeners, users and the conf state before discarding the instance, so a
     * reference still held elsewhere no longer reaches anyone.
     */
    static void releaseObj() {
        if (instance != null) {
            instance.deleteObservers();
            instance.listeners.clear();
            instance.users.clear();
            instance.meetingRoomConfState = null;
            instance = null;
        }
    }

    void setMeetingRoomConfState(MeetingRoomConfState meetingRoomConfState) {
        this.meetingRoomConfState = meetingRoomConfState;
    }

    public MeetingRoomConfState getMeetingRoomConfState() {
        return meetingRoomConfState;
    }

    /**
     * 本地用户：会议初始化完成前取自会议核心
     */
    public BaseUser getLocalUser() {
        // Until localUser is set, each call asks UserManager again; a null answer leaves it unset
        // and the next call retries.
        if (localUser == null) {
            RoomUserInfo info = UserManager.getInstance().getLocalUser();
            if (info != null) {
                localUser = new BaseUser(info, true);
                // Putting the local user into the map here means it counts as online and is "in
                // meeting" even before initUsers runs.
                users.put(info.userID, localUser);
            }
        }
        return localUser;
    }

    public BaseUser getUserById(long userId) {
        BaseUser user = users.get(userId);
        // Falls back to the cached local user when its id is no longer a key, so it can still be
        // looked up after removal.
        if (user == null && localUser != null && localUser.getUserID() == userId) {
            return localUser;
        }
        return user;
    }

    public List<BaseUser> getUsers() {
        // Returns a copy, so callers can hold or modify it while the map keeps changing.
        return new ArrayList<>(users.values());
    }

    public BaseUser getMainSpeakerUser() {
        // Returns the first user in map order whose data state is 2; if several qualify, only the
        // earliest is seen.
        for (BaseUser user : users.values()) {
            if (user.isMainSpeakerDone()) {
                return user;
            }
        }
        return null;
    }

    public boolean haveMainSpeaker() {
        return getMainSpeakerUser() != null;
    }

    /**
     * PC 端屏幕共享的虚拟用户
     */
    public BaseUser getVncVirtualUser() {
        for (BaseUser user : users.values()) {
            if (user.isVirtualShareScreen()) {
                return user;
            }
        }
        return null;
    }

    /**
     * 在线人数（不含虚拟用户）
     */
    public int getOnlineUserNumber() {
        int count = 0;
        for (BaseUser user : users.values()) {
            // Screen-share virtual users are skipped; for example, three people plus one virtual
            // share user give 3.
            if (!user.isVirtualShareScreen()) {
                count++;
            }
        }
        return count;
    }

    /**
     * 本地用户已不在会议中（被移出或会话丢失）
     */
    public boolean isLocalUserDisable() {
        // True when the local user was never resolved, or when its id is no longer a key in users.
        return localUser == null || !users.containsKey(localUser.getUserID());
    }

    public boolean isUserInMeeting(BaseUser user) {
        return user != null && users.containsKey(user.getUserID());
    }

    /**
     * 本地用户申请主讲，或放弃主讲/取消申请
     */
    public void requestOrGiveUpLocalMainSpeaker() {
        BaseUser local = getLocalUser();
        if (local == null || meetingRoomConfState == null) {
            return;
        }
        // Data state 0 (none) sends 2 to request the role. State 1 (waiting) or 2 (done) sends 0,
        // which cancels the request or gives the role up.
        byte state = local.isMainSpeakerNone() ? (byte) 2 : (byte) 0;
        meetingRoomConfState.userDataState(local.getUserID(), state);
    }

    public void addUserStateChangedListener(SimpleUserStateChangedListener listener) {
        // Ignores null and duplicates; CopyOnWriteArrayList.contains uses the listener's equals.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeUserStateChangedListener(SimpleUserStateChangedListener listener) {
        listeners.remove(listener);
    }

    /**
     * Rebuilds the map from the room list, so roomUsers must not be null. If the local user is
     * missing from the array, it is appended at the end. With local id 5 and room ids 1 and 5,
     * entry 5 becomes localUser; with room ids 1 and 2, 5 is added third.
     */
    void initUsers(RoomUserInfo local, RoomUserInfo[] roomUsers) {
        users.clear();
        for (RoomUserInfo info : roomUsers) {
            boolean isLocal = local != null && info.userID == local.userID;
            BaseUser user = new BaseUser(info, isLocal);
            users.put(info.userID, user);
            if (isLocal) {
                localUser = user;
            }
        }
        if (local != null && !users.containsKey(local.userID)) {
            localUser = new BaseUser(local, true);
            users.put(local.userID, localUser);
        }
        // Listeners get the new online count first, then observers get the full user list.
        notifyUserNumberChanged();
        notifyUsersChanged(getUsers());
    }

    BaseUser addUser(RoomUserInfo info) {
        // The local flag comes only from the cached localUser. An id already present is replaced
        // by a fresh BaseUser, and the count is still announced even though it does not change.
        boolean isLocal = localUser != null && localUser.getUserID() == info.userID;
        BaseUser user = new BaseUser(info, isLocal);
        users.put(info.userID, user);
        if (isLocal) {
            localUser = user;
        }
        notifyUserNumberChanged();
        ArrayList<BaseUser> changed = new ArrayList<>();
        changed.add(user);
        notifyUsersChanged(changed);
        return user;
    }

    BaseUser removeUser(long userId) {
        // Nothing is announced when the id was not present.
        BaseUser user = users.remove(userId);
        if (user != null) {
            notifyUserNumberChanged();
            ArrayList<BaseUser> changed = new ArrayList<>();
            changed.add(user);
            notifyUsersChanged(changed);
        }
        return user;
    }

    /**
     * 更新用户状态，按变化的内容通知监听者
     */
    BaseUser updateUser(RoomUserInfo info) {
        BaseUser user = users.get(info.userID);
        if (user == null) {
            // An unknown id is treated as a join, so none of the per-aspect callbacks fire for it.
            return addUser(info);
        }
        RoomUserInfo old = user.getRoomUserInfo();
        // A snapshot wrapping the old info lets isVideoDone be compared before and after, since
        // user holds the new info from the next line on.
        BaseUser before = new BaseUser(old, user.isLocalUser());
        user.setRoomUserInfo(info);
        if (old.dataState != info.dataState) {
            for (SimpleUserStateChangedListener l : listeners) {
                l.onUserMainSpeakerChanged(user);
            }
        }
        // Video counts as changed when the "any channel broadcasting" result flips or the number
        // of channels differs, for example when a second camera is added while the first keeps
        // broadcasting.
        if (before.isVideoDone() != user.isVideoDone() || old.vclmgr.getChannelCount() != info.vclmgr.getChannelCount()) {
            for (SimpleUserStateChangedListener l : listeners) {
                l.onUserVideoChanged(user);
            }
        }
        if (old.audioChannel.state != info.audioChannel.state) {
            for (SimpleUserStateChangedListener l : listeners) {
                l.onUserAudioChanged(user);
            }
        }
        if (old.wbMarkState != info.wbMarkState) {
            for (SimpleUserStateChangedListener l : listeners) {
                l.onUserWBMarkChanged(user);
            }
        }
        if (old.vncState != info.vncState) {
            for (SimpleUserStateChangedListener l : listeners) {
                l.onUserVncStateChanged(user);
            }
        }
        // Observers get the updated user on every call, even when no per-aspect callback fired.
        ArrayList<BaseUser> changed = new ArrayList<>();
        changed.add(user);
        notifyUsersChanged(changed);
        return user;
    }

    private void notifyUserNumberChanged() {
        int number = getOnlineUserNumber();
        for (SimpleUserStateChangedListener l : listeners) {
            l.onMeetingUserNumberChanged(number);
        }
    }

    private void notifyUsersChanged(ArrayList<BaseUser> changedUsers) {
        // setChanged is required; without it Observable.notifyObservers does nothing.
        setChanged();
        notifyObservers(changedUsers);
    }

    /**
     * ArrayList arguments resolve to the overload above; this one takes other lists, such as
     * getUsers results, and copies them into an ArrayList.
     */
    private void notifyUsersChanged(List<BaseUser> changedUsers) {
        notifyUsersChanged(new ArrayList<>(changedUsers));
    }

    /**
     * 用户状态变化监听的空实现，按需覆盖
     */
    public abstract static class SimpleUserStateChangedListener {
        public void onUserMainSpeakerChanged(BaseUser user) {
        }

        public void onUserVideoChanged(BaseUser user) {
        }

        public void onUserAudioChanged(BaseUser user) {
        }

        public void onUserWBMarkChanged(BaseUser user) {
        }

        public void onUserVncStateChanged(BaseUser user) {
        }

        public void onMeetingUserNumberChanged(int number) {
        }
    }
}
