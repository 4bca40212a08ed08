package com.velverex.study.velverex.entity;

import java.io.Serializable;

/**
 * 一条消息
 */
public class NoticeBean implements Serializable {

    private int id;
    private String content;
    private String time;
    private boolean readState;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isReadState() {
        return readState;
    }

    public void setReadState(boolean readState) {
        this.readState = readState;
    }
}
