/*
 * Decides whether two pinyin syllables match; letter case is ignored.
 */
package com.dradenor.lite.activity.recite

object StringMatch {
    @JvmStatic
    fun match(a: String, b: String): Boolean = a.equals(b, ignoreCase = true)
}
