/*
 * Stand-in for the maker's framework class CookieHolder (not served by any registry): the
 * "name=value" cookies the server set, which Net sends back and the web bridge copies to WebView.
 */
package com.baidu.homework.common.utils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CookieHolder {
    public static final List<String> cookies = new CopyOnWriteArrayList<>();

    private CookieHolder() {
    }
}
