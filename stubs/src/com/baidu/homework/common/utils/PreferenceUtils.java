/*
 * Stand-in for the maker's framework class common.utils.PreferenceUtils (not served by any
 * registry): values kept in SharedPreferences, one file per key namespace, one entry per enum
 * name; objects are stored as Gson JSON. A missing entry gives the key's default value.
 */
package com.baidu.homework.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.homework.common.ContextHolder;
import com.baidu.homework.common.preference.PreferenceKey;
import com.google.gson.Gson;

public final class PreferenceUtils {
    private static final Gson GSON = new Gson();

    private PreferenceUtils() {
    }

    private static SharedPreferences prefs(Enum<?> key) {
        return ContextHolder.get().getSharedPreferences(((PreferenceKey) key).getNameSpace(), Context.MODE_PRIVATE);
    }

    private static Object defaultOf(Enum<?> key) {
        return ((PreferenceKey) key).getDefaultValue();
    }

    public static boolean getBoolean(Enum<?> key) {
        return prefs(key).getBoolean(key.name(), (Boolean) defaultOf(key));
    }

    public static void setBoolean(Enum<?> key, boolean value) {
        prefs(key).edit().putBoolean(key.name(), value).apply();
    }

    public static String getString(Enum<?> key) {
        return prefs(key).getString(key.name(), (String) defaultOf(key));
    }

    public static void setString(Enum<?> key, String value) {
        prefs(key).edit().putString(key.name(), value).apply();
    }

    /** Stores value as JSON; null removes the entry. */
    public static void putObject(Enum<?> key, Object value) {
        if (value == null) {
            prefs(key).edit().remove(key.name()).apply();
        } else {
            prefs(key).edit().putString(key.name(), GSON.toJson(value)).apply();
        }
    }

    public static <T> T getObject(Enum<?> key, Class<T> cls) {
        String json = prefs(key).getString(key.name(), null);
        if (json == null) {
            return cls.cast(defaultOf(key));
        }
        return GSON.fromJson(json, cls);
    }
}
