/*
 * Bridges the native room session to the app's models. The constructor creates the
 * MeetingRoomConfState with this object as the event sink and hands that session to the user,
 * meeting, video, screen-send and whiteboard models. Each callback then updates the models in a
 * fixed order, with users first so later lookups by id succeed. releaseObj tears the session down
 * and drops every model singleton, so the next room needs a new MeetingRoomNotify to wire fresh
 * models.
 */
package com.drabefen.manager.model;

import android.content.Context;

import com.drabefen.manager.model.user.BaseUser;
import com.drabefen.manager.share.DocManager;
import com.drabefen.manager.share.MediaShareModel;
import com.drabefen.manager.share.VncRecvModel;
import com.drabefen.manager.share.VncSendModel;
import com.drabefen.manager.share.WhiteBoardModel;
import com.drabefen.manager.util.LogUtil;
import com.drabefen.nativeapi.adaptor.ChatMsgInfo;
import com.drabefen.nativeapi.adaptor.FileListItem;
import com.drabefen.nativeapi.adaptor.RoomUserInfo;
import com.drabefen.nativeapi.adaptor.RoomWndState;
import com.drabefen.nativeapi.adaptor.VideoChannel;
import com.drabefen.nativeapi.interfaces.MeetingRoomConfState;
import com.drabefen.nativeapi.interfaces.MeetingRoomConfStateNotify;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议核心的房间会话与各 model 之间的连接：创建 MeetingRoomConfState 交给各 model，
 * 并把房间事件转成 MeetingModel / VideoModel / UserModel / ChatModel / VncRecvModel 的调用。
 */
public class MeetingRoomNotify implements MeetingRoomConfStateNotify {
    private static final String TAG = "MeetingRoomNotify";

    private final Context context;
    private MeetingRoomConfState meetingRoomConfState;

    public MeetingRoomNotify(Context context) {
        this.context = context;
        // Passing this makes every room event arrive at the callbacks below.
        meetingRoomConfState = new MeetingRoomConfState(this);
        UserModel.getInstance().setMeetingRoomConfState(meetingRoomConfState);
        UserModel.getInstance().getLocalUser();
        MeetingModel.getInstance().setMeetingRoomConfState(meetingRoomConfState);
        VideoModel.getInstance().setMeetingRoomConfState(meetingRoomConfState);
        VncSendModel.getInstance().setMeetingRoomConfState(meetingRoomConfState);
        WhiteBoardModel.getInstance().setMeetingRoomConfState(meetingRoomConfState);
    }

    /**
     * 释放房间会话和各 model
     */
    public void releaseObj() {
        // The session is released before the models and the field is cleared, so a repeated call
        // does not release it twice.
        if (meetingRoomConfState != null) {
            meetingRoomConfState.release();
            meetingRoomConfState = null;
        }
        MeetingModel.releaseObj();
        VideoModel.releaseObj();
        VncRecvModel.releaseObj();
        VncSendModel.releaseObj();
        UserModel.releaseObj();
        ChatModel.releaseObj();
        WhiteBoardModel.releaseObj();
    }

    @Override
    public void onInitCompleted(RoomUserInfo localUser, RoomUserInfo[] users, RoomWndState wndState) {
        // users must not be null here, since its length is read before any other use.
        LogUtil.i(TAG, "init completed, users = " + users.length);
        UserModel userModel = UserModel.getInstance();
        // Users are registered before videos and screen-share states, because those steps look
        // users up by id.
        userModel.initUsers(localUser, users);
        VideoModel.getInstance().addVideoByUsers(users);
        for (RoomUserInfo info : users) {
            // Only users with a nonzero vncState are passed to VncRecvModel.
            if (info.vncState != 0) {
                VncRecvModel.getInstance().updateVncState(userModel.getUserById(info.userID));
            }
        }
        MeetingModel meetingModel = MeetingModel.getInstance();
        // With a window state, the whiteboards are added before the layout is derived from it;
        // without one, MeetingModel is asked to refresh its current window state.
        if (wndState != null) {
            WhiteBoardModel.getInstance().addRoomWbs(wndState.tabArea.dataBlockList);
            meetingModel.updateLayoutType(wndState, true);
        } else {
            meetingModel.updateCurrentRoomWndState();
        }
        // Observers are told only after users, videos and layout are all in place.
        meetingModel.notifyInitMeetingCompleted();
    }

    @Override
    public void onUserEnter(RoomUserInfo user) {
        // The user is added first so that the id lookup for the screen-share state finds it.
        UserModel.getInstance().addUser(user);
        VideoModel.getInstance().addVideoByUser(user);
        if (user.vncState != 0) {
            VncRecvModel.getInstance().updateVncState(UserModel.getInstance().getUserById(user.userID));
        }
    }

    @Override
    public void onUserLeave(long userId) {
        VideoModel.getInstance().removeVideoByUser(userId);
        UserModel.getInstance().removeUser(userId);
    }

    @Override
    public void onUserStateChanged(RoomUserInfo info) {
        UserModel userModel = UserModel.getInstance();
        BaseUser before = userModel.getUserById(info.userID);
        List<Byte> opened = new ArrayList<>();
        List<Byte> closed = new ArrayList<>();
        // The old values default to 0, so for a user not seen before, any nonzero state counts as
        // a change.
        byte oldVnc = 0;
        byte oldData = 0;
        byte oldRight = 0;
        byte oldMedia = 0;
        // The previous values are read before updateUser, so every comparison below is against the
        // state held before this event.
        if (before != null) {
            RoomUserInfo old = before.getRoomUserInfo();
            oldVnc = old.vncState;
            oldData = old.dataState;
            oldRight = old.userRight;
            oldMedia = old.mediaShareState;
            for (VideoChannel channel : info.vclmgr.getChannelList()) {
                // A channel counts as on when its state is 2, and only channels in the new list
                // are compared. For example, channel 1 going from 2 to 0 lands in closed, and
                // channel 3 going from 0 to 2 lands in opened.
                boolean wasOn = old.vclmgr.getChannelState(channel.id) == 2;
                boolean isOn = info.vclmgr.getChannelState(channel.id) == 2;
                if (isOn && !wasOn) {
                    opened.add(channel.id);
                } else if (!isOn && wasOn) {
                    closed.add(channel.id);
                }
            }
        } else {
            // For an unknown user, every channel already on is treated as newly opened.
            for (VideoChannel channel : info.vclmgr.getChannelList()) {
                if (info.vclmgr.getChannelState(channel.id) == 2) {
                    opened.add(channel.id);
                }
            }
        }
        BaseUser user = userModel.updateUser(info);
        VideoModel videoModel = VideoModel.getInstance();
        // Closed channels are removed before opened ones are added.
        for (Byte id : closed) {
            videoModel.removeVideoById(info.userID, id);
        }
        for (Byte id : opened) {
            videoModel.addVideoById(info.userID, id);
        }
        // The screen-share state is reapplied when either vncState or dataState changed.
        if (oldVnc != info.vncState || oldData != info.dataState) {
            VncRecvModel.getInstance().updateVncState(user);
        }
        if (oldMedia != info.mediaShareState) {
            MediaShareModel.getInstance().onMediaShareStateChanged(user, info.mediaShareState, info.mediaShareVideo);
        }
        // Chat permission is rechecked only for the local user, and only when its data state or
        // user right changed.
        if (user.isLocalUser() && (oldData != info.dataState || oldRight != info.userRight)) {
            ChatModel.getInstance().onChatPermissionChanged();
        }
    }

    @Override
    public void onWndState(RoomWndState wndState) {
        // Follows the same order as at init: whiteboards first, then layout.
        WhiteBoardModel.getInstance().addRoomWbs(wndState.tabArea.dataBlockList);
        MeetingModel.getInstance().updateLayoutType(wndState, true);
        // Video positions are updated only when the window state has a split area with a block
        // list.
        if (wndState.splitArea != null && wndState.splitArea.dataBlockList != null) {
            VideoModel.getInstance().updateVideoPosition(wndState.splitArea.dataBlockList);
        }
    }

    @Override
    public void onMainSpeakerChanged(long userId) {
        // Both models track the main speaker, so each is told.
        MeetingModel.getInstance().onMainSpeakChange(userId);
        VideoModel.getInstance().onMainSpeakChange(userId);
    }

    @Override
    public void onChatMessage(ChatMsgInfo msg) {
        ChatModel.getInstance().onChatMessage(msg);
    }

    @Override
    public void onWbStroke(long wbId, int color, float width, float[] points) {
        WhiteBoardModel.getInstance().onRemoteStroke(wbId, color, width, points);
    }

    @Override
    public void onWbFile(long wbId, String file) {
        WhiteBoardModel.getInstance().onRemoteFile(wbId, file);
    }

    @Override
    public void onDocAdded(FileListItem doc) {
        DocManager.add(doc);
    }

    @Override
    public void onUserKicked(long byUserId) {
        MeetingModel.getInstance().notifyUserKicked(byUserId);
    }

    @Override
    public void onRoomClosed(int reason) {
        MeetingModel.getInstance().notifyRoomClosed(reason);
    }

    @Override
    public void onVoiceMotivation(boolean enable) {
        MeetingModel.getInstance().onRoomEnableVoiceMotivation(enable);
    }

    @Override
    public void onSessionClosed() {
        MeetingModel.getInstance().notifySessionStateChanged(MeetingModel.SessionState.CLOSED, 0);
    }
}
