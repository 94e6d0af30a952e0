/*
 * One sentence of a recited article: its text, one pinyin entry per character (punctuation stands
 * for itself), its offset in the matcher's pool, and which characters have been matched so far.
 * Equality is identity, because the matcher and presenter look sentences up by instance.
 */
package com.dradenor.lite.activity.recite.model

import java.io.Serializable

class Sentence(val text: String?) : Serializable {
    /**
     * Pinyin from the same helper the matcher runs speech through, taken one character at a time
     * so that pinyin.size == text.length; a character with no pinyin stands for itself.
     */
    val pinyin: Array<String> = Array(text?.length ?: 0) {
        val ch = text!![it].toString()
        com.b.a.a.c.a(ch, " ").trim().ifEmpty { ch }
    }
    val length: Int
        get() = pinyin.size
    var start: Int = 0
    private val kinds = IntArray(length)
    private val matchList = ArrayList<MatchRange>()

    val matches: List<MatchRange>
        get() = matchList

    /**
     * Setting a range records it and marks its characters as matched, clamped to the sentence.
     */
    var matchRange: MatchRange? = null
        set(value) {
            field = value
            if (value == null) return
            matchList.add(value)
            for (i in maxOf(value.start, 0)..minOf(value.end, length - 1)) {
                kinds[i] = MATCHED
            }
        }

    /**
     * NONE for an unmatched character or an index outside the sentence, MATCHED otherwise.
     */
    fun kindAt(i: Int): Int = if (i in 0 until length) kinds[i] else NONE

    /**
     * True once every character that is not punctuation is matched.
     */
    val isFullyMatched: Boolean
        get() = (0 until length).all { kinds[it] == MATCHED || isPunctuation(it) }

    /**
     * One past the furthest matched position, or 0 with no match yet.
     */
    val trailingOffset: Int
        get() = (matchList.maxOfOrNull { it.end } ?: -1) + 1

    fun isPunctuation(i: Int): Boolean = pinyin[i].length == 1 && !pinyin[i][0].isLetter()

    companion object {
        const val NONE = 0
        const val MATCHED = 1
    }
}
