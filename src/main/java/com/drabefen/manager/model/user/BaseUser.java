/*
 * Wraps one RoomUserInfo and turns its raw codes into boolean queries. Data, audio, camera
 * channel, screen-share, media-share and white-board mark states share the codes 0 none, 1
 * waiting, 2 done; userRight uses 1, 2 and 3. The info can be swapped in place, which lets
 * UserModel update a user without changing its identity.
 */
package com.drabefen.manager.model.user;

import com.drabefen.nativeapi.adaptor.RoomUserInfo;
import com.drabefen.nativeapi.adaptor.VideoChannel;
import com.drabefen.nativeapi.adaptor.VideoChannelManager;
import com.drabefen.nativeapi.interfaces.ConfDataContainer;

import java.util.List;

/**
 * 会议中的一个用户（由 RoomUserInfo 构造）。状态值：0 无，1 申请中/等待，2 已完成。
 * 角色：3 主持人，2 参与者，1 听众。按 userID 判断相等。
 */
public class BaseUser {
    private static final byte STATE_NONE = 0;
    private static final byte STATE_WAIT = 1;
    private static final byte STATE_DONE = 2;

    private static final byte RIGHT_LISTENER = 1;
    private static final byte RIGHT_ATTENDER = 2;
    private static final byte RIGHT_CHAIR = 3;

    private RoomUserInfo info;
    /**
     * Fixed at construction, whereas info can be replaced through setRoomUserInfo.
     */
    private final boolean isLocalUser;

    public BaseUser(RoomUserInfo info, boolean isLocalUser) {
        this.info = info;
        this.isLocalUser = isLocalUser;
    }

    public RoomUserInfo getRoomUserInfo() {
        return info;
    }

    public void setRoomUserInfo(RoomUserInfo info) {
        this.info = info;
    }

    public long getUserID() {
        return info.userID;
    }

    public String getNickName() {
        return info.strNickName;
    }

    public boolean isLocalUser() {
        return isLocalUser;
    }

    public boolean isChair() {
        return info.userRight == RIGHT_CHAIR;
    }

    public boolean isAttender() {
        return info.userRight == RIGHT_ATTENDER;
    }

    public boolean isListener() {
        return info.userRight == RIGHT_LISTENER;
    }

    public boolean isMainSpeakerDone() {
        return info.dataState == STATE_DONE;
    }

    public boolean isMainSpeakerWait() {
        return info.dataState == STATE_WAIT;
    }

    public boolean isMainSpeakerNone() {
        return info.dataState == STATE_NONE;
    }

    public boolean isSpeechDone() {
        return info.audioChannel.state == STATE_DONE;
    }

    public boolean isSpeechWait() {
        return info.audioChannel.state == STATE_WAIT;
    }

    public boolean isSpeechNone() {
        return info.audioChannel.state == STATE_NONE;
    }

    /**
     * 任一摄像头通道在广播
     */
    public boolean isVideoDone() {
        // Checks each channel's state through the manager by channel id. With channels 0 and 1 in
        // states 0 and 2, the result is true.
        for (VideoChannel channel : info.vclmgr.getChannelList()) {
            if (info.vclmgr.getChannelState(channel.id) == STATE_DONE) {
                return true;
            }
        }
        return false;
    }

    public boolean isVideoNone() {
        // Also true when the user has no camera channels at all.
        return !isVideoDone();
    }

    public boolean isVideoChannelDone(byte mediaId) {
        return info.vclmgr.getChannelState(mediaId) == STATE_DONE;
    }

    public VideoChannelManager getVideoManager() {
        return info.vclmgr;
    }

    public List<VideoChannel> getVideoChannelList() {
        return info.vclmgr.getChannelList();
    }

    public boolean isVncDone() {
        return info.vncState == STATE_DONE;
    }

    public boolean isVncNone() {
        return info.vncState == STATE_NONE;
    }

    public byte getVncAudioId() {
        return info.vncAudioId;
    }

    public boolean isVirtualShareScreen() {
        return info.virtualShareScreen;
    }

    public boolean isMediaShareNone() {
        return info.mediaShareState == STATE_NONE;
    }

    public boolean isWBMarkDone() {
        return info.wbMarkState == STATE_DONE;
    }

    /**
     * 房间允许公聊且不是听众
     */
    public boolean checkPubChatPermission() {
        // Reads the current room from ConfDataContainer on every call, so a room setting change
        // takes effect immediately.
        return ConfDataContainer.getInstance().getCurrentRoomInfo().enablePubChat == 1 && !isListener();
    }

    /**
     * 主持人或主讲
     */
    public boolean checkHighestPermission() {
        return isChair() || isMainSpeakerDone();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares ids only, so two wrappers with different info for the same user are equal.
        return o instanceof BaseUser && ((BaseUser) o).getUserID() == getUserID();
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id the same way Long.hashCode does, consistent with equals.
        return (int) (getUserID() ^ (getUserID() >>> 32));
    }

    @Override
    public String toString() {
        return "BaseUser{" + getUserID() + ", " + getNickName() + "}";
    }
}
