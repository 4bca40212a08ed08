/*
 * Plain holder for one evaluation: text, a preformatted date string, the author's nickname, a
 * numeric score and an avatar image reference.
 */
package com.velverex.study.velverex.entity;

/**
 * 一条评价
 */
public class CommentBean {

    private String content;
    /**
     * Already formatted text. No date parsing happens here.
     */
    private String createDateFormat;
    private String nick;
    /**
     * An int that is 0 when unset. No range is enforced here.
     */
    private int score;
    private String userImg;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateDateFormat() {
        return createDateFormat;
    }

    public void setCreateDateFormat(String createDateFormat) {
        this.createDateFormat = createDateFormat;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }
}
