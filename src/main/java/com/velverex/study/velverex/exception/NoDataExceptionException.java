/*
 * An unchecked exception for a reply with no data part; its message is fixed and its cause is a
 * generic Throwable.
 */
package com.velverex.study.velverex.exception;

/**
 * <pre>
 *     desc   : 服务器没有返回对应的Data数据时抛出的异常
 * </pre>
 */
public class NoDataExceptionException extends RuntimeException {
    public NoDataExceptionException() {
        super("服务器没有返回对应的Data数据", new Throwable("Server error"));
    }
}
