/*
 * Plain model of a meeting room, the current user's role in it and its verification mode, built
 * empty or from a native RoomInfo. The byte constants name userRight values and the int constants
 * name verifyMode values; the setters do not check values against them.
 */
package com.drabefen.fastmeetingcloud.domain;

import com.drabefen.nativeapi.adaptor.RoomInfo;

public class MeetingRoomInfo {
	private long curUserCount;
	private long maxUserCount;
	private long roomId;
	private String roomName;

	/**
	 * Held as strings; the RoomInfo constructor sets both to "0".
	 */
	private String ifChairPwd;
	private String ifRoomPwd;

    /**
     * Empty strings when built from RoomInfo; otherwise set only through the setters.
     */
    private String regUserAttendURL;
    private String nonRegUserAttendURL;

	/**
	 * Stays at USER_RIGHT_NULL (0) on an empty instance.
	 */
	private byte userRight;

	/**
	 * An empty instance reports VERIFY_MODE_NULL until a mode is set.
	 */
	private int verifyMode = VERIFY_MODE_NULL;
	private String roomNodeId = null;

	/**当前用户角色：空 */
	public static final byte USER_RIGHT_NULL = 0;
	/**当前用户角色：听众 */
	public static final byte USER_RIGHT_LISTENER = 1;
	/**当前用户角色：参与者 */
	public static final byte USER_RIGHT_ATTENDER = 2;
	/**当前用户角色：主持人 */
	public static final byte USER_RIGHT_CHAIR = 3;

	// 会议室认证方式
	public static final int VERIFY_MODE_NULL = -1;
	public static final int VERIFY_MODE_AUTH = 1;
	public static final int VERIFY_MODE_ANON = 3;
	public static final int VERIFY_MODE_REGISTER = 4;

	public long getCurUserCount() {
		return curUserCount;
	}

	public String getIfChairPwd() {
		return ifChairPwd;
	}

	public String getIfRoomPwd() {
		return ifRoomPwd;
	}

	public long getMaxUserCount() {
		return maxUserCount;
	}

	public String getNonRegUserAttendURL() {
		return nonRegUserAttendURL;
	}

	public String getRegUserAttendURL() {
		return regUserAttendURL;
	}

	public long getRoomId() {
		return roomId;
	}

	public String getRoomName() {
		return roomName;
	}

	public String getRoomNodeId() {
		return roomNodeId;
	}

	public byte getUserRight() {
		return userRight;
	}

	public int getVerifyMode() {
		return verifyMode;
	}

	public void setCurUserCount(long curUserCount) {
		this.curUserCount = curUserCount;
	}

	public void setIfChairPwd(String ifChairPwd) {
		this.ifChairPwd = ifChairPwd;
	}

	public void setIfRoomPwd(String ifRoomPwd) {
		this.ifRoomPwd = ifRoomPwd;
	}

	public void setMaxUserCount(long maxUserCount) {
		this.maxUserCount = maxUserCount;
	}

	public void setNonRegUserAttendURL(String nonRegUserAttendURL) {
		this.nonRegUserAttendURL = nonRegUserAttendURL;
	}

	public void setRegUserAttendURL(String regUserAttendURL) {
		this.regUserAttendURL = regUserAttendURL;
	}

	public void setRoomId(long roomId) {
		this.roomId = roomId;
	}

	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}

	public void setRoomNodeId(String roomNodeId) {
		this.roomNodeId = roomNodeId;
	}

	public void setUserRight(byte userRight) {
		this.userRight = userRight;
	}

	public void setVerifyMode(int verifyMode) {
		this.verifyMode = verifyMode;
	}

	@Override
	public String toString() {
		return "MeetingRoomInfo{" +
				"curUserCount=" + curUserCount +
				", maxUserCount=" + maxUserCount +
				", roomId=" + roomId +
				", roomName='" + roomName + '\'' +
				", ifChairPwd='" + ifChairPwd + '\'' +
				", ifRoomPwd='" + ifRoomPwd + '\'' +
				", regUserAttendURL='" + regUserAttendURL + '\'' +
				", nonRegUserAttendURL='" + nonRegUserAttendURL + '\'' +
				", userRight=" + userRight +
				", verifyMode=" + verifyMode +
				", roomNodeId='" + roomNodeId + '\'' +
				'}';
	}

	/**
	 * Leaves the numbers at 0, the strings null and verifyMode at VERIFY_MODE_NULL.
	 */
	public MeetingRoomInfo(){

	}

	/**
	 * Copies id, counts, name, role, mode and node id from the native room. Fields RoomInfo does
	 * not supply get fixed values instead.
	 */
	public MeetingRoomInfo(RoomInfo roomInfo){
		this.roomId = roomInfo.roomID;
		this.maxUserCount = roomInfo.maxUserCount;
		this.curUserCount = roomInfo.curUserCount;
		this.roomName = roomInfo.roomName;
		this.regUserAttendURL = "";
		this.nonRegUserAttendURL = "";
		this.ifChairPwd = "0";
		this.ifRoomPwd = "0";
		this.userRight = roomInfo.userRight;
		this.verifyMode = roomInfo.verifyMode;
		this.roomNodeId = roomInfo.roomNodeID;

	}
}
