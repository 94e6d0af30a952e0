/*
 * Stand-in for the maker's networking library class NetError (not served by any registry): the
 * failure handed to ErrorListener, with its ErrorCode's text as message and the cause, if any.
 */
package com.baidu.homework.common.net;

public class NetError extends Exception {
    public NetError(ErrorCode errorCode, Throwable cause) {
        super(errorCode.getInfo(), cause);
    }
}
