/*
 * Result code, message and room info are set only by deserialization; roomInfo uses the same
 * MeetingRoomInfo type as the room lists.
 */
package com.drabefen.fastmeetingcloud.domain;

/**
 * 云平台通用返回（房间信息、删除房间）
 */
public class GsonCommon {
    private int resCode;
    private String resMessage;
    private MeetingRoomInfo roomInfo;

    public int getResCode() {
        return resCode;
    }

    public String getResMessage() {
        return resMessage;
    }

    public MeetingRoomInfo getRoomInfo() {
        return roomInfo;
    }
}
