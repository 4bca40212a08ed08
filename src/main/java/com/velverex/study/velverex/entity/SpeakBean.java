/*
 * Holds one speak record with its content, type, time, and the user and product ids it belongs to,
 * exposed through plain getters and setters with no checks.
 */
package com.velverex.study.velverex.entity;

public class SpeakBean {

    private int id;
    private String speakContent;
    private int speakType;
    private int userId;
    private int productId;
    /**
     * UserName, RealName and Photo start with a capital letter, yet their getters and setters
     * still use the usual getUserName and setUserName style of names.
     */
    private String UserName;
    private String RealName;
    /**
     * speakTime is kept as a String and is never parsed here.
     */
    private String speakTime;
    private String Photo;

    public int getId() {
        return id;
    }

    public String getPhoto() {
        return Photo;
    }

    public int getProductId() {
        return productId;
    }

    public String getRealName() {
        return RealName;
    }

    public String getSpeakContent() {
        return speakContent;
    }

    public String getSpeakTime() {
        return speakTime;
    }

    public int getSpeakType() {
        return speakType;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The parameter is lowercase photo while the field is Photo, so the plain assignment already
     * targets the field and needs no this.
     */
    public void setPhoto(String photo) {
        Photo = photo;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }

    public void setSpeakContent(String speakContent) {
        this.speakContent = speakContent;
    }

    public void setSpeakTime(String speakTime) {
        this.speakTime = speakTime;
    }

    public void setSpeakType(int speakType) {
        this.speakType = speakType;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }
}
