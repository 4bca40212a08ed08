/*
 * Event carrying an unread chat message count beside the type; getIntValue stays 0, since only the
 * type is passed up.
 */
package com.drabefen.fastmeetingcloud.EventDto;

/**
 * 未读聊天消息数
 */
public class ChatEvent extends BaseDto {
    private int msgCount;

    public ChatEvent(int type, int msgCount) {
        super(type);
        this.msgCount = msgCount;
    }

    public int getMsgCount() {
        return msgCount;
    }
}
