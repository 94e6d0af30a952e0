/*
 * Stand-in for the maker's networking library class ErrorCode (not served by any registry): one
 * instance per error number, kept in a registry so Net hands back the same instance for a server
 * errNo. The numbers of the named constants are placeholders. The tips flag is not kept.
 */
package com.baidu.homework.common.net;

import java.util.HashMap;
import java.util.Map;

public class ErrorCode {
    private static final Map<Integer, ErrorCode> CODES = new HashMap<>();

    public static final ErrorCode NETWORK_ERROR = newErrorCode(-1, "网络连接失败", true);
    public static final ErrorCode PARSE_ERROR = newErrorCode(-2, "数据解析失败", true);
    public static final ErrorCode USER_NOT_LOGIN = newErrorCode(3, "用户未登录", true);
    public static final ErrorCode USER_SESSION_EXPIRED = newErrorCode(4, "登录已过期", true);
    public static final ErrorCode ANTISPAM_ERROR = newErrorCode(5, "请求校验失败", false);

    private final String info;

    private ErrorCode(String info) {
        this.info = info;
    }

    public static synchronized ErrorCode newErrorCode(int code, String info, boolean showTips) {
        ErrorCode errorCode = new ErrorCode(info);
        CODES.put(code, errorCode);
        return errorCode;
    }

    /** The registered instance for errNo, or a new one carrying the server's text. */
    public static synchronized ErrorCode valueOf(int errNo, String info) {
        ErrorCode errorCode = CODES.get(errNo);
        return errorCode != null ? errorCode : new ErrorCode(info);
    }

    public String getInfo() {
        return info;
    }
}
