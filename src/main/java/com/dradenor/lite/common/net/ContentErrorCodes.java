/*
 * Builds four ErrorCode constants once, at class initialisation, each from a numeric code and a
 * message, by calling a private helper on the shared singleton instance.
 */
package com.dradenor.lite.common.net;

import com.baidu.homework.common.net.ErrorCode;

public final class ContentErrorCodes {
    public static final ErrorCode attentionRecommend;
    public static final ContentErrorCodes instance = new ContentErrorCodes();
    public static final ErrorCode noAnswerArea;
    public static final ErrorCode nonOralCalc;
    public static final ErrorCode searchNoResult;

    static {
        nonOralCalc = instance.createErrorCode(821001, "非口算题");
        noAnswerArea = instance.createErrorCode(821002, "无答案区域");
        searchNoResult = instance.createErrorCode(821003, "检索无结果");
        attentionRecommend = instance.createErrorCode(821503, "关注推荐");
    }

    private final ErrorCode createErrorCode(int code, String errorInfo) {
        return ErrorCode.newErrorCode(code, errorInfo, false);
    }

    private ContentErrorCodes() {
    }
}
