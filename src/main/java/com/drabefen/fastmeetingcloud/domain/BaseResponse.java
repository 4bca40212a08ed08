/*
 * Both fields are filled only by deserialization, since the class has no setters and no
 * constructor.
 */
package com.drabefen.fastmeetingcloud.domain;

/**
 * 设备信息上传的返回，flag 为 1 表示成功
 */
public class BaseResponse {
    private int flag;
    private String msg;

    public int getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }
}
