/*
 * Glue for the stand-ins of the maker's framework (not served by any registry): holds the
 * application Context that the preference, cache, download and database stand-ins need.
 * BaseApplication.onCreate calls init.
 */
package com.baidu.homework.common;

import android.content.Context;

public final class ContextHolder {
    private static Context context;

    private ContextHolder() {
    }

    public static void init(Context c) {
        context = c;
    }

    public static Context get() {
        return context;
    }
}
