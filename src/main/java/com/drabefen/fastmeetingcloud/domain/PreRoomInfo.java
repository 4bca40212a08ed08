/*
 * Holds the company id, the numeric room id and the room name for a public room number; with no
 * setters, only deserialization fills them.
 */
package com.drabefen.fastmeetingcloud.domain;

/**
 * 公有房间号对应的房间所属信息
 */
public class PreRoomInfo {
    private int companyId;
    private long roomId;
    private String roomName;

    public PreRoomInfo() {
    }

    public int getCompanyId() {
        return companyId;
    }

    public long getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }
}
