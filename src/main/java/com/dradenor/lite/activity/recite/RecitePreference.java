/*
 * Keys for the recite choices, kept apart from dictation's: the chosen grade and book, both null
 * until chosen, in the "RecitePreference" namespace.
 */
package com.dradenor.lite.activity.recite;

import com.baidu.homework.common.storage.PreferenceType;

public enum RecitePreference implements PreferenceType {
    KEY_GRADE_INFO((Object) null),
    KEY_BOOK_INFO((Object) null);

    private Object defaultValue;

    RecitePreference(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Override
    public Object getDefaultValue() {
        return this.defaultValue;
    }

    @Override
    public String getNameSpace() {
        return "RecitePreference";
    }
}
