/*
 * Stand-in for the maker's networking library class NetTips (not served by any registry): the
 * stored debug switch that asks the server for tips (Net then sends the __tips__ cookie).
 */
package com.baidu.homework.common.net.core;

import android.content.Context;

import com.baidu.homework.common.ContextHolder;

public final class NetTips {
    private NetTips() {
    }

    public static boolean isEnabled() {
        return ContextHolder.get().getSharedPreferences("NetTips", Context.MODE_PRIVATE).getBoolean("enabled", false);
    }

    public static void setEnabled(boolean enabled) {
        ContextHolder.get().getSharedPreferences("NetTips", Context.MODE_PRIVATE).edit().putBoolean("enabled", enabled).apply();
    }
}
