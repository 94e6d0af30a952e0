/*
 * Stand-in for the maker's framework class DirectoryManager (not served by any registry): the
 * directory of a CacheDirectory, under the app's cache dir, created when missing.
 */
package com.baidu.homework.common.utils;

import com.baidu.homework.common.ContextHolder;

import java.io.File;

public final class DirectoryManager {
    private DirectoryManager() {
    }

    public static File getDirectory(CacheDirectory directory) {
        File dir = new File(ContextHolder.get().getCacheDir(), directory.getName());
        dir.mkdirs();
        return dir;
    }
}
