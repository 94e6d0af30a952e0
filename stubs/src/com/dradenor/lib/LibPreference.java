/*
 * Stand-in for the maker's lib module enum LibPreference (not served by any registry): its
 * stored switches; HTTPS (default on) makes HostConfig upgrade the default host to https.
 */
package com.dradenor.lib;

import com.baidu.homework.common.preference.PreferenceKey;

public enum LibPreference implements PreferenceKey {
    HTTPS;

    @Override
    public Object getDefaultValue() {
        return true;
    }

    @Override
    public String getNameSpace() {
        return "LibPreference";
    }
}
