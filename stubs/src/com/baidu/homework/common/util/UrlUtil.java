/*
 * Stand-in for the maker's framework class UrlUtil (not served by any registry): UTF-8 URL
 * encoding, null giving "". The other encoders of the framework hand their work to this one.
 */
package com.baidu.homework.common.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class UrlUtil {
    private UrlUtil() {
    }

    public static String encode(String s) {
        if (s == null) {
            return "";
        }
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
