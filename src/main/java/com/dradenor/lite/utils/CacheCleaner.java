/*
 * Drops the app's cached files when the server environment changes or the server reports an
 * antispam error, and is the hook every parsed response passes through (process returns it as is).
 */
package com.dradenor.lite.utils;

import android.content.Context;

import com.dradenor.lite.base.BaseApplication;

import java.io.File;

public final class CacheCleaner {
    private static final CacheCleaner INSTANCE = new CacheCleaner();

    private CacheCleaner() {
    }

    public static CacheCleaner getInstance() {
        return INSTANCE;
    }

    /**
     * Empties the internal and external cache directories; files that can't be deleted stay.
     */
    public void clear() {
        Context context = BaseApplication.getApplication();
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    public <T> T process(T data) {
        return data;
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }
}
