/*
 * Keeps one shared static list of rooms. addAll replaces the whole list, while a null argument
 * leaves it untouched. getRoomList returns the live list, so a caller's edits change the shared
 * copy.
 */
package com.drabefen.fastmeetingcloud.domain;

import java.util.ArrayList;
import java.util.List;

public class MyRoomListManager {

    private static ArrayList<MeetingRoomInfo> roomInfos = new ArrayList<>();

    public static void addAll(List<MeetingRoomInfo> roomInfos) {
        if (roomInfos == null) {
            return;
        }
        MyRoomListManager.roomInfos.clear();
        MyRoomListManager.roomInfos.addAll(roomInfos);
    }

    public static void clearAll() {

        roomInfos.clear();
    }

    public static ArrayList<MeetingRoomInfo> getRoomList() {

        return roomInfos;
    }

    public static int roomSize() {

        return roomInfos.size();
    }

}
