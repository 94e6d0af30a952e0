/*
 * Stand-in for the maker's networking library class NetError (not served by any registry): the
 * failure handed to ErrorListener, carrying its ErrorCode and the cause, if any.
 */
package com.baidu.homework.common.net;

public class NetError extends Exception {
    private final ErrorCode errorCode;

    public NetError(ErrorCode errorCode, Throwable cause) {
        super(errorCode.getInfo(), cause);
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
