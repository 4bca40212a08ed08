/*
 * One static list is shared by all callers. getRoomList returns that live list rather than a copy,
 * so the returned list changes on the next addAll or clearAll.
 */
package com.drabefen.fastmeetingcloud.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * 私有服务器的房间列表（内存），addAll 替换原有内容
 */
public class RoomListManager {

    private static ArrayList<MeetingRoomInfo> roomInfos = new ArrayList<>();

    public static void addAll(List<MeetingRoomInfo> roomInfos) {
        // A null list leaves the current rooms untouched instead of clearing them.
        if (roomInfos == null) {
            return;
        }
        RoomListManager.roomInfos.clear();
        RoomListManager.roomInfos.addAll(roomInfos);
    }

    public static void clearAll() {
        roomInfos.clear();
    }

    public static List<MeetingRoomInfo> getRoomList() {
        return roomInfos;
    }
}
