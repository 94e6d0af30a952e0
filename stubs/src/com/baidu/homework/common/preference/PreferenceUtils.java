/*
 * Stand-in for the maker's framework class common.preference.PreferenceUtils (not served by any
 * registry): the same store as common.utils.PreferenceUtils, reached under this name.
 */
package com.baidu.homework.common.preference;

public class PreferenceUtils extends com.baidu.homework.common.utils.PreferenceUtils {
}
