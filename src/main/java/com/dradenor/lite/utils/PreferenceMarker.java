/*
 * Marks a preference key constant; CommonPreference puts it on KEY_USER_INFO, the one key whose
 * default is null.
 */
package com.dradenor.lite.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PreferenceMarker {
}
