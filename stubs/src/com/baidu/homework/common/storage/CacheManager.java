/*
 * Stand-in for the maker's framework class CacheManager (not served by any registry): the app
 * registers its cache directories here; nothing in the app empties them, so registering keeps nothing.
 */
package com.baidu.homework.common.storage;

import com.baidu.homework.common.utils.CacheDirectory;

public final class CacheManager {
    private CacheManager() {
    }

    public static void register(CacheDirectory directory) {
    }
}
