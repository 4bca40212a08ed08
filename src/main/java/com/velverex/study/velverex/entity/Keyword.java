/*
 * Holder for a keyword with its id and a selection flag.
 */
package com.velverex.study.velverex.entity;

/**
 * 搜索历史或兴趣关键字；select 为本地状态
 */
public class Keyword {

    private int id;
    private String keyword;
    /**
     * Starts false and changes only through setSelect, so selection state lives in each object
     * alone.
     */
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
