/*
 * Keys for stored dictation settings, each carrying its default value, all in the
 * "DictationPreference" namespace. The grade and book entries default to null, the guide flag to
 * false, and the read count, order, light and interval entries to 2, 0, 0 and 3.
 */
package com.dradenor.lite.activity.dictation;

import com.baidu.homework.common.storage.PreferenceType;

public enum DictationPreference implements PreferenceType {
    KEY_GRADE_INFO((Object)null),
    KEY_BOOK_INFO((Object)null),
    KEY_SETTING_GUIDE_SHOWED((Object)Boolean.valueOf(false)),
    KEY_SETTING_READ_COUNT((Object)Integer.valueOf(2)),
    KEY_SETTING_READ_ORDER((Object)Integer.valueOf(0)),
    KEY_SETTING_READ_LIGHT((Object)Integer.valueOf(0)),
    KEY_SETTING_READ_INTERVAL_TIME((Object)Integer.valueOf(3));

    private Object defaultValue;

    DictationPreference(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Override
    public Object getDefaultValue() {
        return this.defaultValue;
    }

    @Override
    public String getNameSpace() {
        return "DictationPreference";
    }
}
