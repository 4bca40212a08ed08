/*
 * Holds the state of one live session: int flags, a photo, pull and push link strings and a status
 * text.
 */
package com.velverex.study.velverex.entity;

public class LiveStatusBean {

    /**
     * isClick : 0
     * isOwner : 0
     * isPlay : 1
     * photo :
     * text : 直播中
     */

    private int isClick;
    /**
     * isOwner is a boxed Integer, unlike the int flags, so it can be null; unboxing a null into an
     * int throws NullPointerException.
     */
    private Integer isOwner;
    private int isPlay;
    /**
     * photo can be an empty string, as in the sample, so an empty check matters as well as a null
     * check.
     */
    private String photo;
    /**
     * pullLink and pushLink are absent from the sample and stay null until set.
     */
    private String pullLink;
    private String pushLink;
    private String text;

    public int getIsClick() {
        return isClick;
    }

    public Integer getIsOwner() {
        return isOwner;
    }

    public int getIsPlay() {
        return isPlay;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPullLink() {
        return pullLink;
    }

    public String getPushLink() {
        return pushLink;
    }

    public String getText() {
        return text;
    }

    public void setIsClick(int isClick) {
        this.isClick = isClick;
    }

    public void setIsOwner(Integer isOwner) {
        this.isOwner = isOwner;
    }

    public void setIsPlay(int isPlay) {
        this.isPlay = isPlay;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPullLink(String pullLink) {
        this.pullLink = pullLink;
    }

    public void setPushLink(String pushLink) {
        this.pushLink = pushLink;
    }

    public void setText(String text) {
        this.text = text;
    }
}
