/*
 * The type nests itself to match the reply shape. The outer object carries userInfo, and the user
 * fields are read from that inner instance through getUserInfo(). No setters exist, so the fields
 * are filled only by deserialization.
 */
package com.drabefen.fastmeetingcloud.domain;

/**
 * 当前用户信息 {userInfo:{userId,userName,password,userLevel,companyId}}
 */
public class CurrentUserInfo {
    private CurrentUserInfo userInfo;
    private String userId;
    private String userName;
    private String password;
    private String userLevel;
    private int companyId;

    public CurrentUserInfo getUserInfo() {
        return userInfo;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public int getCompanyId() {
        return companyId;
    }
}
