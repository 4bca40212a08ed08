/*
 * Generic wrapper for single-result responses. Observers compare getCode() with
 * AppConfig.CODE_SUCCESS before reading the payload.
 */
package com.velverex.study.velverex.entity;

/**
 * 接口返回的统一格式 {code, msg, obj, rows}；code 等于 AppConfig.CODE_SUCCESS 为成功
 */
public class BasicResponse<T> {

    private String code;
    private String msg;
    /**
     * Can be null even on a success code, which is why CourseModuleObserver checks it before use.
     */
    private T obj;
    /**
     * 部分列表接口把数据放在 rows 中
     */
    private T rows;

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

    public T getObj() {
        return obj;
    }

    public void setObj(T obj) {
        this.obj = obj;
    }

    public T getRows() {
        return rows;
    }

    public void setRows(T rows) {
        this.rows = rows;
    }

    /**
     * 成功时的数据，即 obj
     */
    public T getSuccessData() {
        // Returns the same field as getObj(). rows is never consulted.
        return obj;
    }
}
