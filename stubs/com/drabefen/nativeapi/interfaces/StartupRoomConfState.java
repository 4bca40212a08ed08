// Stand-in for the meeting vendor's native meeting SDK (com.drabefen.nativeapi): not served; plain Java replacement.
package com.drabefen.nativeapi.interfaces;

import com.drabefen.nativeapi.adaptor.LoginParam;
import com.drabefen.nativeapi.adaptor.RoomInfo;
import com.drabefen.nativeapi.adaptor.RoomUserInfo;
import com.drabefen.nativeapi.server.MeetingServer;
import com.drabefen.nativeapi.server.Native;
import com.drabefen.nativeapi.server.Room;
import com.drabefen.nativeapi.server.Session;

import java.io.IOException;

/**
 * Enters the current room (ConfDataContainer.getCurrentRoomInfo) on the server of the cached login
 * parameters: onState(0..) for progress, onNeedUpdate / inputRoomPassword when needed (answered by
 * startupMeetingRoomWhenUpdateLater / startupMeetingRoomWhenInputRoomPassWord), then onActionResult
 * (0 entered, 4101 wrong account, 8450 no such room, 8451 room full) or onSessionCreateFailed.
 */
public class StartupRoomConfState {
    private StartupRoomConfStateNotify notify;
    private volatile boolean cancelled;
    private volatile MeetingServer server;
    private volatile Room room;

    public StartupRoomConfState() {
    }

    public void initAction(StartupRoomConfStateNotify notify) {
        this.notify = notify;
    }

    public void startupMeetingRoom() {
        cancelled = false;
        final String host = Session.targetHost();
        final long port = Session.targetPort();
        final String version = ConfConfig.getInstance().readClientConfig().clientVersion;
        state(0);
        Native.background(new Runnable() {
            @Override
            public void run() {
                final MeetingServer s;
                try {
                    s = MeetingServer.connect(host, port);
                } catch (IOException e) {
                    deliver(new Call() {
                        public void on(StartupRoomConfStateNotify n) {
                            n.onSessionCreateFailed();
                        }
                    });
                    return;
                }
                server = s;
                Native.post(new Runnable() {
                    @Override
                    public void run() {
                        if (cancelled) {
                            return;
                        }
                        state(1);
                        LoginParam p = ConfDataContainer.getInstance().getLoginInfoFromCache();
                        if (p.userLoginType != 2 && !p.loginWithUnRegister) {
                            int r = s.checkAccount(p.lastUserName, p.userPassword);
                            if (r != MeetingServer.OK) {
                                result(r);
                                return;
                            }
                            Session.get().loggedIn(s, p.lastUserName);
                        }
                        final MeetingServer.UpdateOffer offer = s.updateOffer(version);
                        if (offer != null) {
                            deliver(new Call() {
                                public void on(StartupRoomConfStateNotify n) {
                                    n.onNeedUpdate(offer.must, offer.version, offer.urls);
                                }
                            });
                            return;
                        }
                        findRoom();
                    }
                });
            }
        });
    }

    public void startupMeetingRoomWhenUpdateLater() {
        Native.post(new Runnable() {
            @Override
            public void run() {
                if (!cancelled && server != null) {
                    findRoom();
                }
            }
        });
    }

    public void startupMeetingRoomWhenInputRoomPassWord() {
        Native.post(new Runnable() {
            @Override
            public void run() {
                if (!cancelled && room != null) {
                    checkPasswordAndEnter();
                }
            }
        });
    }

    public void cancelStartup() {
        if (cancelled) {
            return;
        }
        cancelled = true;
        Native.post(new Runnable() {
            @Override
            public void run() {
                StartupRoomConfStateNotify n = notify;
                if (n != null) {
                    n.onUserCancel();
                }
            }
        });
    }

    public void release() {
        cancelled = true;
        notify = null;
        server = null;
        room = null;
    }

    private void findRoom() {
        state(2);
        RoomInfo current = ConfDataContainer.getInstance().getCurrentRoomInfo();
        long roomId = current.roomID != 0 ? current.roomID
                : ConfDataContainer.getInstance().getLoginInfoFromCache().loginRoomID;
        room = server.getRoom(roomId);
        if (room == null) {
            result(MeetingServer.ERR_ROOM_NOT_EXIST);
            return;
        }
        state(3);
        checkPasswordAndEnter();
    }

    private void checkPasswordAndEnter() {
        final LoginParam p = ConfDataContainer.getInstance().getLoginInfoFromCache();
        if (room.needsPassword() && !room.checkPassword(p.roomPassword)) {
            deliver(new Call() {
                public void on(StartupRoomConfStateNotify n) {
                    n.inputRoomPassword(p.roomPassword == null ? "" : p.roomPassword);
                }
            });
            return;
        }
        state(4);
        boolean account = p.userLoginType != 2 && !p.loginWithUnRegister;
        String nick = account ? p.lastUserName : p.lastNickName;
        RoomUserInfo local;
        try {
            local = room.join(nick, account);
        } catch (Room.RoomFullException e) {
            result(MeetingServer.ERR_ROOM_FULL);
            return;
        }
        Session.get().leaveRoom();
        Session.get().entered(server, room, local);
        ConfDataContainer.getInstance().setCurrentRoomInfo(room.snapshotInfo());
        p.lastLoginRoomName = room.getInfo().roomName;
        p.loginRoomID = room.getId();
        for (int i = 5; i <= 10; i++) {
            state(i);
        }
        result(MeetingServer.OK);
    }

    private void state(final int step) {
        deliver(new Call() {
            public void on(StartupRoomConfStateNotify n) {
                n.onState(step);
            }
        });
    }

    private void result(final int code) {
        deliver(new Call() {
            public void on(StartupRoomConfStateNotify n) {
                n.onActionResult(code);
            }
        });
    }

    private void deliver(final Call call) {
        Native.post(new Runnable() {
            @Override
            public void run() {
                StartupRoomConfStateNotify n = notify;
                if (!cancelled && n != null) {
                    call.on(n);
                }
            }
        });
    }

    private interface Call {
        void on(StartupRoomConfStateNotify n);
    }
}
