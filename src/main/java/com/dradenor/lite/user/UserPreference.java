/*
 * Keys of the "UserPreference" namespace with their defaults: USER_GRADE_IS_SET records that the
 * user has been sent to set a grade.
 */
package com.dradenor.lite.user;

import com.baidu.homework.common.preference.PreferenceKey;

public enum UserPreference implements PreferenceKey {
    USER_GRADE_IS_SET(false);

    private final Object defaultValue;

    UserPreference(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Override
    public Object getDefaultValue() {
        return this.defaultValue;
    }

    @Override
    public String getNameSpace() {
        return "UserPreference";
    }
}
