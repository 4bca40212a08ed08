/*
 * Plain data holder for a visitor account: a numeric id and a user name, each with a getter and a
 * setter.
 */
package com.velverex.study.velverex.entity;

/**
 * 游客账号
 */
public class VisitorBean {

    private int id;
    private String userName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
