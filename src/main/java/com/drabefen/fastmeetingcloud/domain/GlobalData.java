/*
 * Holds process-wide login, room and server state in static fields with plain getters and setters;
 * nothing here persists or resets it. The company id has no setter of its own: setCurrentUserInfo
 * and setPreRoomInfo each overwrite it, so the last call wins, and it reads 0 before either runs.
 */
package com.drabefen.fastmeetingcloud.domain;

public class GlobalData {

	private static int companyId;

	private static PreRoomInfo preRoomInfo;

	/**
	 * Public and written directly by callers, unlike the other fields.
	 */
	public static long roomId;

	private static boolean isMeetingEnter = false;

	private static boolean isAccountLogin = false;

	private static CurrentUserInfo currentUserInfo;

	private static LoginResponse loginResponse;

	private static MeetingRoomInfo roomInfo;

	private static HttpLoginInfo httpLoginInfo;

	/**
	 * Starts true until setIsOldPrivateServer changes it.
	 */
	private static boolean isOldPrivateServer = true;

	private static boolean bPrivateAccountLogin = false;

	/**
	 * Prefixed to relative download paths when the current server is not the FM server.
	 */
	private static String privateAddress;

	private static ProductInfo productInfo;

	public static LoginResponse getBindingLoginResponse() {
		return loginResponse;
	}

	// 获取当前登录用户公司Id
	public static int getCompanyId() {
		return companyId;
	}

	public static CurrentUserInfo getCurrentUserInfo() {
		return currentUserInfo;
	}

	public static HttpLoginInfo getHttpLoginInfo() {
		return httpLoginInfo;
	}

	public static PreRoomInfo getPreRoomInfo() {
		return preRoomInfo;
	}

	public static String getPrivateAddress() {
		return privateAddress;
	}

	public static ProductInfo getProductInfo() {
		return productInfo;
	}

	public static MeetingRoomInfo getRoomInfo() {
		return roomInfo;
	}

	public static boolean isAccountLogin() {
		return isAccountLogin;
	}

	public static boolean isMeetingEnter() {
		return isMeetingEnter;
	}

	public static boolean isOldPrivateServer() {
		return isOldPrivateServer;
	}

	public static boolean isPrivateAccountLogin() {
		return bPrivateAccountLogin;
	}

	public static void setBindingLoginResponse(LoginResponse loginResponse) {
		GlobalData.loginResponse = loginResponse;
	}

	// 设置当前登录用户信息及公司Id
	public static void setCurrentUserInfo(CurrentUserInfo currentUserInfo) {
		// currentUserInfo must be non-null, because its company id is read before the object is
		// stored.
		companyId = currentUserInfo.getCompanyId();
		GlobalData.currentUserInfo = currentUserInfo;
	}

	public static void setHttpLoginInfo(HttpLoginInfo httpLoginInfo) {
		GlobalData.httpLoginInfo = httpLoginInfo;
	}

	public static void setIsAccountLogin(boolean isAccountLogin) {
		GlobalData.isAccountLogin = isAccountLogin;
	}

	public static void setIsMeetingEnter(boolean isMeetingEnter) {
		GlobalData.isMeetingEnter = isMeetingEnter;
	}

	public static void setIsOldPrivateServer(boolean bIsOldPrivateServer) {
		GlobalData.isOldPrivateServer = bIsOldPrivateServer;
	}

	public static void setPreRoomInfo(PreRoomInfo preRoomInfo) {
		// The same applies to preRoomInfo, and a later call to either setter replaces this id.
		companyId = preRoomInfo.getCompanyId();
		GlobalData.preRoomInfo = preRoomInfo;
	}

	public static void setPrivateAccountLogin(boolean privateAccountLogin) {
		GlobalData.bPrivateAccountLogin = privateAccountLogin;
	}

	public static void setPrivateAddress(String szPrivateAddress) {
		GlobalData.privateAddress = szPrivateAddress;
	}

	public static void setProductInfo(ProductInfo productInfo) {
		GlobalData.productInfo = productInfo;
	}

	public static void setRoomInfo(MeetingRoomInfo roomInfo) {
		GlobalData.roomInfo = roomInfo;
	}

}
