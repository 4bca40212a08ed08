/*
 * Read-only reply of registration and verification-code requests. Besides the code and message, it
 * carries the product name, trial days, trial points and a nested ErrorInfo.
 */
package com.drabefen.fastmeetingcloud.domain;

/**
 * 注册 / 获取验证码返回：resCode 1 成功，-999 出错
 */
public class RegisterResult {
    private int resCode;
    private String resMessage;
    private ErrorInfo errorInfo;
    private String productName;
    private int tryDays;
    private int tryPoint;

    public int getResCode() {
        return resCode;
    }

    public String getResMessage() {
        return resMessage;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public String getProductName() {
        return productName;
    }

    public int getTryDays() {
        return tryDays;
    }

    public int getTryPoint() {
        return tryPoint;
    }

    /**
     * Nested object of the reply; only verifyCodeMsg is read from it.
     */
    public static class ErrorInfo {
        private String verifyCodeMsg;

        public String getVerifyCodeMsg() {
            return verifyCodeMsg;
        }
    }
}
