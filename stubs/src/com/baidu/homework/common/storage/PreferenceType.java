/*
 * Stand-in for the maker's framework interface PreferenceType (not served by any registry): the
 * same key shape as PreferenceKey under its other name.
 */
package com.baidu.homework.common.storage;

import com.baidu.homework.common.preference.PreferenceKey;

public interface PreferenceType extends PreferenceKey {
}
