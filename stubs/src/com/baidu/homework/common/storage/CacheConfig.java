/*
 * Stand-in for the maker's framework class CacheConfig (not served by any registry): a named cache
 * directory with a size limit in bytes, -1 meaning unlimited.
 */
package com.baidu.homework.common.storage;

import com.baidu.homework.common.utils.CacheDirectory;

public class CacheConfig implements CacheDirectory {
    private final String name;
    private final int maxSize;

    public CacheConfig(String name, int maxSize) {
        this.name = name;
        this.maxSize = maxSize;
    }

    @Override
    public String getName() {
        return name;
    }

    public int getMaxSize() {
        return maxSize;
    }
}
