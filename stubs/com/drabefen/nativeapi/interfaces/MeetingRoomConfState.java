// Stand-in for the meeting vendor's native meeting SDK (com.drabefen.nativeapi): not served; plain Java replacement.
package com.drabefen.nativeapi.interfaces;

import com.drabefen.nativeapi.adaptor.ChatMsgInfo;
import com.drabefen.nativeapi.adaptor.FileListItem;
import com.drabefen.nativeapi.adaptor.RoomUserInfo;
import com.drabefen.nativeapi.adaptor.RoomWndState;
import com.drabefen.nativeapi.server.Native;
import com.drabefen.nativeapi.server.Room;
import com.drabefen.nativeapi.server.Session;

import java.util.List;

/**
 * In-room session of the entered room: sends the local user's commands to the room and delivers
 * the room's events to its MeetingRoomConfStateNotify on the main looper.
 */
public class MeetingRoomConfState {
    private MeetingRoomConfStateNotify notify;
    private final Room room;
    private final long localUserId;
    private volatile boolean released;

    /** Attaches to the room entered through StartupRoomConfState; onInitCompleted follows. */
    public MeetingRoomConfState(MeetingRoomConfStateNotify notify) {
        this.notify = notify;
        this.room = Session.get().getRoom();
        RoomUserInfo local = Session.get().getLocalUser();
        this.localUserId = local == null ? 0 : local.userID;
        if (room == null || local == null) {
            deliverSessionClosed();
            return;
        }
        room.attach(this);
        final RoomUserInfo localCopy = local.copy();
        final List<RoomUserInfo> users = room.getUsers();
        final RoomWndState wnd = room.getWndState();
        deliver(new Call() {
            public void on(MeetingRoomConfStateNotify n) {
                n.onInitCompleted(localCopy, users.toArray(new RoomUserInfo[0]), wnd);
            }
        });
        for (FileListItem doc : room.getDocs()) {
            deliverDoc(doc);
        }
    }

    public long getLocalUserId() {
        return localUserId;
    }

    public void wndState(RoomWndState state, boolean isNewProtocol) {
        if (room != null && state != null) {
            room.setWndState(this, state);
        }
    }

    /** Opens (2) or closes (0) a camera channel of a user. */
    public void userVideoState(long userId, final byte mediaId, final byte state) {
        if (room != null) {
            room.changeUser(userId, new Room.UserChange() {
                public void apply(RoomUserInfo u) {
                    u.vclmgr.setChannelState(mediaId, state);
                }
            });
        }
    }

    public void userVNCState(long userId, final byte state) {
        if (room != null) {
            room.changeUser(userId, new Room.UserChange() {
                public void apply(RoomUserInfo u) {
                    u.vncState = state;
                }
            });
        }
    }

    /** Microphone: 2 speaking, 0 silent. */
    public void userAudioState(long userId, final byte state) {
        if (room != null) {
            room.changeUser(userId, new Room.UserChange() {
                public void apply(RoomUserInfo u) {
                    u.audioChannel.state = state;
                }
            });
        }
    }

    public void userMediaShareState(long userId, final byte state) {
        if (room != null) {
            room.changeUser(userId, new Room.UserChange() {
                public void apply(RoomUserInfo u) {
                    u.mediaShareState = state;
                }
            });
        }
    }

    public void userWBMarkState(long userId, final byte state) {
        if (room != null) {
            room.changeUser(userId, new Room.UserChange() {
                public void apply(RoomUserInfo u) {
                    u.wbMarkState = state;
                }
            });
        }
    }

    /** A stroke drawn on whiteboard wbId: x,y pairs in board coordinates. */
    public void wbStroke(long wbId, int color, float width, float[] points) {
        if (room != null) {
            room.wbStroke(localUserId, wbId, color, width, points);
        }
    }

    /** Whiteboard wbId carries a file: a picture's path on this machine or a document's guid. */
    public void wbFile(long wbId, String file) {
        if (room != null) {
            room.wbFile(localUserId, wbId, file);
        }
    }

    /** Main speaker: 2 request, 0 give up. */
    public void userDataState(long userId, byte state) {
        if (room != null) {
            room.setDataState(userId, state);
        }
    }

    public ChatMsgInfo sendChat(long toUserId, String text) {
        if (room == null) {
            return null;
        }
        return room.chat(localUserId, toUserId, text);
    }

    public void kickUser(long byUserId, long userId) {
        if (room != null) {
            room.kick(byUserId, userId);
        }
    }

    /** Ends the meeting for everyone (chair only). */
    public void closeRoom(int reason, String msg) {
        if (room == null) {
            return;
        }
        RoomUserInfo me = room.find(localUserId);
        if (me != null && me.userRight == RoomUserInfo.RIGHT_CHAIR) {
            room.close(reason);
        }
    }

    public void exitMainMeetingRoom() {
        if (room != null) {
            room.detach(this);
        }
        Session.get().leaveRoom();
        released = true;
    }

    public void roomEnableVoiceMotivation(boolean enable) {
        if (room != null) {
            room.voiceMotivation(this, enable);
        }
    }

    public void release() {
        if (room != null) {
            room.detach(this);
        }
        released = true;
        notify = null;
    }

    public void deliverUserEnter(final RoomUserInfo user) {
        if (user.userID == localUserId) {
            return;
        }
        deliver(new Call() {
            public void on(MeetingRoomConfStateNotify n) {
                n.onUserEnter(user);
            }
        });
    }

    public void deliverUserLeave(final long userId) {
        deliver(new Call() {
            public void on(MeetingRoomConfStateNotify n) {
                n.onUserLeave(userId);
            }
        });
    }

    public void deliverUserState(final RoomUserInfo user) {
        deliver(new Call() {
            public void on(MeetingRoomConfStateNotify n) {
                n.onUserStateChanged(user);
            }
        });
    }

    public void deliverWndState(final RoomWndState state) {
        deliver(new Call() {
            public void on(MeetingRoomConfStateNotify n) {
                n.onWndState(state);
            }
        });
    }

    public void deliverMainSpeaker(final long userId) {
        deliver(new Call() {
            public void on(MeetingRoomConfStateNotify n) {
                n.onMainSpeakerChanged(userId);
            }
        });
    }

    public void deliverChat(final ChatMsgInfo msg) {
        deliver(new Call() {
            public void on(MeetingRoomConfStateNotify n) {
                n.onChatMessage(msg);
            }
        });
    }

    public void deliverWbStroke(final long wbId, final int color, final float width, final float[] points) {
        deliver(new Call() {
            public void on(MeetingRoomConfStateNotify n) {
                n.onWbStroke(wbId, color, width, points);
            }
        });
    }

    public void deliverWbFile(final long wbId, final String file) {
        deliver(new Call() {
            public void on(MeetingRoomConfStateNotify n) {
                n.onWbFile(wbId, file);
            }
        });
    }

    public void deliverDoc(final FileListItem doc) {
        deliver(new Call() {
            public void on(MeetingRoomConfStateNotify n) {
                n.onDocAdded(doc);
            }
        });
    }

    public void deliverKicked(final long byUserId) {
        deliver(new Call() {
            public void on(MeetingRoomConfStateNotify n) {
                n.onUserKicked(byUserId);
            }
        });
    }

    public void deliverRoomClosed(final int reason) {
        deliver(new Call() {
            public void on(MeetingRoomConfStateNotify n) {
                n.onRoomClosed(reason);
            }
        });
    }

    public void deliverSessionClosed() {
        deliver(new Call() {
            public void on(MeetingRoomConfStateNotify n) {
                n.onSessionClosed();
            }
        });
    }

    public void deliverVoiceMotivation(final boolean enable) {
        deliver(new Call() {
            public void on(MeetingRoomConfStateNotify n) {
                n.onVoiceMotivation(enable);
            }
        });
    }

    private void deliver(final Call call) {
        Native.post(new Runnable() {
            @Override
            public void run() {
                MeetingRoomConfStateNotify n = notify;
                if (!released && n != null) {
                    call.on(n);
                }
            }
        });
    }

    private interface Call {
        void on(MeetingRoomConfStateNotify n);
    }
}
