// Stand-in for the meeting vendor's native meeting SDK (com.drabefen.nativeapi): not served; plain Java replacement.
package com.drabefen.nativeapi.interfaces;

import com.drabefen.nativeapi.adaptor.RoomUserInfo;
import com.drabefen.nativeapi.server.Room;
import com.drabefen.nativeapi.server.Session;

/** Attendees of the entered room. */
public class UserManager {
    private static final UserManager INSTANCE = new UserManager();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    /** The local user as the room has it now (null outside a room). */
    public RoomUserInfo getLocalUser() {
        RoomUserInfo local = Session.get().getLocalUser();
        if (local == null) {
            return null;
        }
        RoomUserInfo current = getUser(local.userID);
        return current != null ? current : local.copy();
    }

    public RoomUserInfo getUser(long userId) {
        Room room = Session.get().getRoom();
        if (room == null) {
            return null;
        }
        RoomUserInfo u = room.find(userId);
        return u == null ? null : u.copy();
    }
}
