/*
 * Static helpers that write two strings to shared preferences through ShareUtil and read them back
 * as a two-element array.
 */
package com.drabefen.fastmeetingcloud.model.login;

import com.drabefen.manager.application.BaseApplication;
import com.drabefen.manager.util.ShareUtil;

/**
 * 记住上一次的房间号和昵称，用于填充入会表单
 */
public class LoginHelper {
    private static final String XML_ROOM_NUMBER = "last_room_number";
    private static final String XML_NICKNAME = "last_nickname";

    public static void saveRoomNumAndNickname(String roomId, String nickname) {
        // Null is stored as an empty string, so a later read does not see a missing value as null.
        ShareUtil.setShare(BaseApplication.getContext(), XML_ROOM_NUMBER, roomId == null ? "" : roomId);
        ShareUtil.setShare(BaseApplication.getContext(), XML_NICKNAME, nickname == null ? "" : nickname);
    }

    /**
     * @return {房间号, 昵称}
     */
    public static String[] getRoomNumAndNickname() {
        // Both entries fall back to an empty default when nothing has been saved yet.
        return new String[]{ShareUtil.getString(BaseApplication.getContext(), XML_ROOM_NUMBER, ""),
                ShareUtil.getString(BaseApplication.getContext(), XML_NICKNAME, "")};
    }
}
