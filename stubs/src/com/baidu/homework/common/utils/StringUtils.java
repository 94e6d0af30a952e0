/*
 * Stand-in for the maker's framework class StringUtils (not served by any registry): urlEncode is
 * the same URL encoding as UrlUtil.encode.
 */
package com.baidu.homework.common.utils;

import com.baidu.homework.common.util.UrlUtil;

public final class StringUtils {
    private StringUtils() {
    }

    public static String urlEncode(String s) {
        return UrlUtil.encode(s);
    }
}
