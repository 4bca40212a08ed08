/*
 * Links a numeric userid with two string ids, openid and wechatOpenid, through plain getters and
 * setters. Either string stays null until set, and userid defaults to 0.
 */
package com.velverex.study.velverex.entity;

public class ThirdBindingBean {

    private int userid;
    private String openid;
    private String wechatOpenid;

    public String getOpenid() {
        return openid;
    }

    public int getUserid() {
        return userid;
    }

    public String getWechatOpenid() {
        return wechatOpenid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setWechatOpenid(String wechatOpenid) {
        this.wechatOpenid = wechatOpenid;
    }
}
