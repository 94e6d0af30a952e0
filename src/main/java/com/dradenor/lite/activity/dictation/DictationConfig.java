/*
 * Holds dictation constants: a default speed of 0.2 and an "audio" cache config, along with a
 * shared helper instance.
 */
package com.dradenor.lite.activity.dictation;

import com.baidu.homework.common.storage.CacheConfig;
import com.baidu.homework.common.storage.CacheManager;

/**
 常量值
 */

public final class DictationConfig {
    private static final float  defaultSpeed  = 0.2F;

    public static final DictationHelper HELPER = new DictationHelper(null);
    private static final CacheConfig audioPrefs = new CacheConfig("audio", -1);

    public static final float getDefaultSpeed() {
        return defaultSpeed;
    }

    public static final CacheConfig getAudioPrefs() {
        return audioPrefs;
    }

    static {
        // Static initialisers run in source order, so both fields above are set before this runs,
        // and first use of the class registers the helper's cache manager.
        CacheManager.register(DictationHelper.getCacheManagerOf(HELPER));
    }
}
