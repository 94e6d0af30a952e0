/*
 * Stand-in for the maker's framework interface CacheDirectory (not served by any registry): names
 * a directory under the app's cache dir.
 */
package com.baidu.homework.common.utils;

public interface CacheDirectory {
    String getName();
}
