/*
 * Stand-in for the maker's framework class CacheConfig (not served by any registry): a named cache
 * directory. The size limit (-1 meaning unlimited) is not kept or enforced.
 */
package com.baidu.homework.common.storage;

import com.baidu.homework.common.utils.CacheDirectory;

public class CacheConfig implements CacheDirectory {
    private final String name;

    public CacheConfig(String name, int maxSize) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
