/*
 * An unchecked exception whose message embeds the given error code and reason text, with a generic
 * Throwable as its cause.
 */
package com.velverex.study.velverex.exception;

/**
 * <pre>
 *     desc   : 服务器不能正确响应时抛出的异常
 * </pre>
 */
public class ServerResponseException extends RuntimeException {
    public ServerResponseException(int errCode, String errReason) {
        super("服务器响应失败，错误码：" + errCode + "，错误原因" + errReason, new Throwable("Server error"));
    }
}
