/*
 * Stand-in for the maker's framework interface PreferenceKey (not served by any registry): an
 * enum constant implementing it names a stored entry (name()), its file (getNameSpace()) and the
 * value returned while nothing is stored.
 */
package com.baidu.homework.common.preference;

public interface PreferenceKey {
    Object getDefaultValue();

    String getNameSpace();
}
