/*
 * A run of positions from start to end, both inclusive, so MatchRange(2, 4) has length 3.
 */
package com.dradenor.lite.activity.recite.model

import java.io.Serializable

class MatchRange(val start: Int, val end: Int) : Serializable {
    val length: Int
        get() = end - start + 1
}
