/*
 * Stand-in for the maker's framework class CacheManager (not served by any registry): keeps the
 * registered cache directories so they can be emptied together.
 */
package com.baidu.homework.common.storage;

import com.baidu.homework.common.utils.CacheDirectory;
import com.baidu.homework.common.utils.DirectoryManager;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CacheManager {
    private static final List<CacheDirectory> DIRECTORIES = new CopyOnWriteArrayList<>();

    private CacheManager() {
    }

    public static void register(CacheDirectory directory) {
        DIRECTORIES.add(directory);
    }

    /** Deletes the files in every registered directory. */
    public static void clearAll() {
        for (CacheDirectory directory : DIRECTORIES) {
            File[] files = DirectoryManager.getDirectory(directory).listFiles();
            if (files != null) {
                for (File file : files) {
                    file.delete();
                }
            }
        }
    }
}
