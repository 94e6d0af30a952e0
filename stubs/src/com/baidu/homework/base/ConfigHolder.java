/*
 * Stand-in for the maker's framework class ConfigHolder (not served by any registry): keeps the
 * AppConfig the app installs at start.
 */
package com.baidu.homework.base;

import com.baidu.homework.config.AppConfig;

public final class ConfigHolder {
    private static AppConfig config;

    private ConfigHolder() {
    }

    public static void setConfig(AppConfig appConfig) {
        config = appConfig;
    }

    public static AppConfig getConfig() {
        return config;
    }
}
