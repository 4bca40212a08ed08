/*
 * Generic wrapper for a paged list response: status code, message, typed rows and a nested pager.
 * Observers such as CourseSlideadsPageObserver read the pager first, then compare code with the
 * success constant before reading rows.
 */
package com.velverex.study.velverex.entity;

import java.util.List;

/**
 * 分页接口返回的格式 {code, msg, rows:[...], pager:{currentPage, lastPage}}
 */
public class BasicPageResponse<T> {

    private String code;
    private String msg;
    /**
     * Can be null, so readers check for null and size before iterating.
     */
    private List<T> rows;
    /**
     * Can be null. CourseSlideadsPageObserver treats a missing pager the same as the last page.
     */
    private Pager pager;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<T> getRows() {
        return rows;
    }

    public void setRows(List<T> rows) {
        this.rows = rows;
    }

    public Pager getPager() {
        return pager;
    }

    public void setPager(Pager pager) {
        this.pager = pager;
    }

    /**
     * 分页信息
     */
    public static class Pager {

        private int currentPage;
        /**
         * A new Pager starts with false, so a page that never sets this field counts as not the
         * last.
         */
        private boolean lastPage;

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public boolean isLastPage() {
            return lastPage;
        }

        public void setLastPage(boolean lastPage) {
            this.lastPage = lastPage;
        }
    }
}
