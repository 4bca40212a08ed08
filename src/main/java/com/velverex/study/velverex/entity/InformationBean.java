/*
 * Holder for one information article: title, date as text and body content, each a plain mutable
 * field.
 */
package com.velverex.study.velverex.entity;

/**
 * 资讯详情，content 为HTML
 */
public class InformationBean {

    private String title;
    /**
     * Kept as a string. Nothing here parses or formats it.
     */
    private String addDate;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddDate() {
        return addDate;
    }

    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
