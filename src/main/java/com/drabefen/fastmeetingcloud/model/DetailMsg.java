/*
 * Holder for one chat-list entry with no setters: it pairs the native message record with a sender
 * name, title and integer type, and reads content and time from that record, with fallbacks when
 * the record is null.
 */
package com.drabefen.fastmeetingcloud.model;

import com.drabefen.nativeapi.adaptor.ChatMsgInfo;

/**
 * 聊天列表中的一条消息
 */
public class DetailMsg {
    private ChatMsgInfo chatMsgInfo;
    private String senderName;
    private String title;
    private int type;

    public DetailMsg(ChatMsgInfo chatMsgInfo, String senderName, String title, int type) {
        this.chatMsgInfo = chatMsgInfo;
        this.senderName = senderName;
        this.title = title;
        this.type = type;
    }

    public ChatMsgInfo getChatMsgInfo() {
        return chatMsgInfo;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        // An empty string comes back only when no record was given; otherwise the record's text
        // field is returned as it is.
        return chatMsgInfo == null ? "" : chatMsgInfo.text;
    }

    public long getTime() {
        // A missing record reads as time 0.
        return chatMsgInfo == null ? 0 : chatMsgInfo.time;
    }
}
