/*
 * Plain data holder for the unified API reply: a numeric result code, a message, a total count,
 * error text and the payload. Each field has a getter and setter, and a public no-argument
 * constructor lets the object be filled field by field.
 */
package com.drabefen.http.model;

/**
 * 接口返回的统一结构 {resCode, resMessage, totalCount, errorInfo, 结果}
 */
public class BaseResponse {
    private int resCode;
    private String resMessage;
    private int totalCount;
    private String errorInfo;
    /**
     * The payload stays a raw String; any structure inside it is left to the caller to parse.
     */
    private String result;

    public BaseResponse() {
    }

    public int getResCode() {
        return resCode;
    }

    public void setResCode(int resCode) {
        this.resCode = resCode;
    }

    public String getResMessage() {
        return resMessage;
    }

    public void setResMessage(String resMessage) {
        this.resMessage = resMessage;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
