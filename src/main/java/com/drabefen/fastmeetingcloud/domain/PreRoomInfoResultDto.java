/*
 * Wraps a PreRoomInfo together with the result code and message of the lookup; all three fields
 * are read-only after deserialization.
 */
package com.drabefen.fastmeetingcloud.domain;

/**
 * 按房间号查询房间的返回，resCode 20401 表示房间不存在
 */
public class PreRoomInfoResultDto {
    private int resCode;
    private String resMessage;
    private PreRoomInfo roomInfo;

    public int getResCode() {
        return resCode;
    }

    public String getResMessage() {
        return resMessage;
    }

    public PreRoomInfo getRoomInfo() {
        return roomInfo;
    }
}
