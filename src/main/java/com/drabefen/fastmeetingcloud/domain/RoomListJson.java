/*
 * Holds the result code, the message and the rooms found. roomList is null when the reply omits
 * it, and RoomListManager.addAll ignores a null list.
 */
package com.drabefen.fastmeetingcloud.domain;

import java.util.List;

/**
 * 云平台房间搜索返回
 */
public class RoomListJson {
    private int resCode;
    private String resMessage;
    private List<MeetingRoomInfo> roomList;

    public int getResCode() {
        return resCode;
    }

    public String getResMessage() {
        return resMessage;
    }

    public List<MeetingRoomInfo> getRoomList() {
        return roomList;
    }
}
