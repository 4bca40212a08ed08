/*
 * Holder for one followed teacher: a numeric id, an account name, a real name and a photo
 * reference, each a plain mutable field.
 */
package com.velverex.study.velverex.entity;

/**
 * 关注的老师
 */
public class FellowTeacher {

    private int id;
    /**
     * userName and realName are independent, and neither falls back to the other here.
     */
    private String userName;
    private String realName;
    /**
     * A string reference to the image. Nothing here loads it.
     */
    private String photo;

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

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
