/*
 * Fixed once built: the three-argument constructor sets the open id, token and login type, and no
 * setters exist. The no-argument constructor leaves all three null.
 */
package com.drabefen.fastmeetingcloud.domain;

/**
 * 第三方（QQ/微信）登录结果
 */
public class LoginResponse {
    public enum LoginType {
        QQ, WeChat, EMail, Phone
    }

    private String openId;
    private String token;
    private LoginType type;

    public LoginResponse() {
    }

    public LoginResponse(String openId, String token, LoginType type) {
        this.openId = openId;
        this.token = token;
        this.type = type;
    }

    public String getOpenId() {
        return openId;
    }

    public String getToken() {
        return token;
    }

    public LoginType getType() {
        return type;
    }
}
