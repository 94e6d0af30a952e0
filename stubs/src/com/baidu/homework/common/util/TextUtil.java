/*
 * Stand-in for the maker's framework class common.util.TextUtil (not served by any registry): the
 * same URL encoding as UrlUtil.encode.
 */
package com.baidu.homework.common.util;

public final class TextUtil {
    private TextUtil() {
    }

    public static String encode(String s) {
        return UrlUtil.encode(s);
    }
}
