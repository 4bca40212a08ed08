/*
 * Singleton chat store for the current room. Messages sent through the room session and messages
 * received from it go into one in-memory list, and incoming messages and permission changes are
 * forwarded to a single listener. MeetingRoomNotify feeds the incoming events and discards the
 * instance when the room is released.
 */
package com.drabefen.manager.model;

import com.drabefen.manager.model.user.BaseUser;
import com.drabefen.nativeapi.adaptor.ChatMsgInfo;
import com.drabefen.nativeapi.interfaces.MeetingRoomConfState;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天记录与发送（toUserId 为 0 表示发给所有人）
 */
public class ChatModel {
    private static ChatModel instance;

    /**
     * Grows for the life of the instance and is cleared only by releaseObj.
     */
    private final List<ChatMsgInfo> cacheMsgs = new ArrayList<>();
    private OnChatMsgListener listener;

    public interface OnChatMsgListener {
        void onChatMessage(ChatMsgInfo msg);

        void onChatPermissionChanged();
    }

    public static synchronized ChatModel getInstance() {
        if (instance == null) {
            instance = new ChatModel();
        }
        return instance;
    }

    /**
     * After this call, getInstance creates a fresh, empty instance with no listener.
     */
    static synchronized void releaseObj() {
        if (instance != null) {
            instance.cacheMsgs.clear();
            instance.listener = null;
            instance = null;
        }
    }

    /**
     * @return 发出的消息，不在会议中时为 null
     */
    public ChatMsgInfo sendChatMessage(long toUserId, String text) {
        MeetingRoomConfState confState = UserModel.getInstance().getMeetingRoomConfState();
        if (confState == null) {
            return null;
        }
        ChatMsgInfo msg = confState.sendChat(toUserId, text);
        // Only messages the session returned are cached.
        if (msg != null) {
            cacheMsgs.add(msg);
        }
        return msg;
    }

    public List<ChatMsgInfo> getCacheChatMsg() {
        // Returns a copy, so callers cannot change the cache.
        return new ArrayList<>(cacheMsgs);
    }

    public boolean isMsgFromLocalUser(ChatMsgInfo msg) {
        BaseUser localUser = UserModel.getInstance().getLocalUser();
        return localUser != null && msg.srcUserId == localUser.getUserID();
    }

    public boolean isMsgToAllUsers(ChatMsgInfo msg) {
        // A destination id of 0 means everyone, matching a send with toUserId 0.
        return msg.dstUserId == 0;
    }

    /**
     * Only one listener is kept: a new one replaces the old, and null stops delivery.
     */
    public void setOnChatMstListener(OnChatMsgListener listener) {
        this.listener = listener;
    }

    void onChatMessage(ChatMsgInfo msg) {
        cacheMsgs.add(msg);
        if (listener != null) {
            listener.onChatMessage(msg);
        }
    }

    void onChatPermissionChanged() {
        if (listener != null) {
            listener.onChatPermissionChanged();
        }
    }
}
