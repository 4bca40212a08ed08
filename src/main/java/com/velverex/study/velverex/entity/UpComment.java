package com.velverex.study.velverex.entity;

/**
 * 提交的评价
 */
public class UpComment {

    private String content;
    private int score;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
