/*
 * Tracks a reader's progress through a list of sentences by matching spoken text against the
 * pinyin of a sliding window of at most radius*2+1 sentences. setSentences must run first: it
 * fills the window and builds the flat pinyin pool that findMatch scans. Each onSpeech call keeps
 * only the spoken syllables found in the pool and repeatedly takes the longest matching run. It
 * writes each run into per-sentence match ranges and slides the window forward through addSentence
 * once the current sentence is fully matched. It then recomputes offset from the last sentence
 * with matches and fires onSentenceChanged and onUpdate.
 */
package com.dradenor.lite.activity.recite

import com.dradenor.lite.activity.recite.model.MatchRange
import com.dradenor.lite.activity.recite.model.Sentence
import java.util.Arrays

class SentenceMatcher {

    companion object {
        /**
         * With radius 1 the window holds at most three sentences.
         */
        @JvmStatic
        val radius = 1
    }

    /**
     * onSpeech reads its size, so calling onSpeech before setSentences throws
     * UninitializedPropertyAccessException.
     */
    lateinit var allSentences: List<Sentence>
    private val windowSentences = mutableListOf<Sentence>()
    private var currentSentence: Sentence? = null
    private var activeSentence: Sentence? = null
    /**
     * Concatenated pinyin of the window sentences in order; every MatchRange index in findMatch
     * and onSpeech points into this pool.
     */
    private val pinyinList: MutableList<String> = ArrayList(20)
    /**
     * Spoken syllables from the latest onSpeech call, kept only when they occur exactly in the
     * pool.
     */
    private val matchedPinyin = mutableListOf<String>()
    /**
     * Pool position computed after each accepted utterance; onSpeech accepts one-syllable runs
     * only 0 to 2 positions past it.
     */
    private var offset = 0
    private var centerIndex = 0
    private var totalLength: Int = 0
    /**
     * Index in allSentences of the newest sentence loaded into the window.
     */
    private var lastIndex = 0
    private val matches = mutableListOf<MatchRange>()

    var onUpdate: (() -> Unit)? = null
    var onSentenceChanged: ((Sentence) -> Unit)? = null

    /**
     * Counts the positions of range whose kindAt, taken relative to the sentence start, is still
     * NONE (not yet matched); findMatch uses it to break ties between runs of equal length.
     */
    private fun countUnmatched(sentence: Sentence, range: MatchRange): Int {
        val base = sentence.start
        return (range.start..range.end).count {
            sentence.kindAt(it - base) == Sentence.NONE
        }
    }

    // Collects every run of the pool that matches the spoken pinyin from [start] on
    // and returns the longest one.
    private fun findMatch(start: Int): MatchRange? {
        matches.clear()
        val textSize = matchedPinyin.size
        val poolSize = pinyinList.size
        // The caller keeps start below matchedPinyin.size, so this read is in bounds.
        val first = matchedPinyin[start]
        var matchStart = 0
        while (matchStart < poolSize) {
            while (matchStart < poolSize && !StringMatch.match(pinyinList[matchStart], first)) {
                matchStart++
            }
            if (matchStart >= poolSize) break

            var pos = start
            var i = matchStart
            // Where the outer scan resumes, moved past each run so runs never overlap.
            var next = matchStart
            var matchLength = 0
            while (i < poolSize) {
                val py = pinyinList[i]
                // punctuation is counted into the run without consuming spoken pinyin
                if (py.length == 1 && !py[0].isLetter()) {
                    matchLength++
                    if (++i == poolSize) {
                        matches.add(MatchRange(matchStart, matchStart + matchLength - 1))
                        next += matchLength
                    }
                    continue
                }
                if (!StringMatch.match(pinyinList[i], matchedPinyin[pos])) {
                    if (matchLength > 0)
                        matches.add(MatchRange(matchStart, matchStart + matchLength - 1))
                    next += matchLength
                    break
                }
                matchLength++
                i++
                if (++pos >= textSize || i >= poolSize) {
                    matches.add(MatchRange(matchStart, matchStart + matchLength - 1))
                    next += matchLength
                    break
                }
            }
            matchStart = next
        }

        if (matches.isNotEmpty()) {
            if (matches.size == 1) {
                return matches[0]
            }

            var longest: MatchRange? = null
            for (mm in matches) {
                if (longest == null || mm.length > longest.length) {
                    longest = mm
                }
                // Runs of equal length prefer the one with the higher countUnmatched; a run that
                // just became longest is compared with itself and stays.
                if (mm.length == longest.length) {
                    val s1 = sentenceAt(mm.start)
                    val s2 = sentenceAt(longest.start)
                    if (s1 != null && s2 != null &&
                        countUnmatched(s1, mm) > countUnmatched(s2, longest)
                    ) {
                        longest = mm
                    }
                }
            }
            return longest
        }
        return null
    }

    /**
     * Subtracts each window sentence's text length until the remainder goes negative. With lengths
     * 5 and 4, index 6 gives 1, then -3, so the second sentence is returned; indices past the end
     * give null.
     */
    private fun sentenceAt(index: Int): Sentence? {
        var offset = index
        for (s in windowSentences) {
            offset -= s.text?.length ?: 0
            if (offset < 0) return s
        }
        return null
    }

    // Sets each sentence's start to the sum of the lengths before it and rebuilds the pinyin pool.
    private fun rebuildWindow() {
        pinyinList.clear()
        var start = 0
        for (sentence in windowSentences) {
            sentence.start = start
            start += sentence.length
            pinyinList.addAll(Arrays.asList(*sentence.pinyin))
        }

        // A full window centres on the middle of the pool (a pool of 30 gives 15); one sentence or
        // none gives 0; otherwise radius.
        centerIndex = when {
            windowSentences.size >= radius * 2 + 1 -> pinyinList.size / 2
            windowSentences.size <= radius -> 0
            else -> radius
        }
    }

    /**
     * Expects a non-empty list, since allSentences[0] throws IndexOutOfBoundsException otherwise.
     */
    fun setSentences(allSentences: List<Sentence>) {
        this.allSentences = allSentences
        val size = radius * 2 + 1
        if (size > allSentences.size)
            windowSentences.addAll(allSentences)
        else windowSentences.addAll(allSentences.subList(0, size))
        lastIndex = windowSentences.size - 1
        allSentences.forEach { totalLength += it.length }
        currentSentence = allSentences[0]
        rebuildWindow()
    }

    fun addSentence(sentence: Sentence) {
        windowSentences.add(sentence)

        // Drops the oldest sentence beyond radius*2+1; the rebuild then shifts every pool index.
        if (windowSentences.size > (radius * 2 + 1)) {
            windowSentences.removeAt(0)
        }

        rebuildWindow()
    }

    fun onSpeech(speak: String) {
        val pys: String = com.b.a.a.c.a(speak, " ")
        // Splits the converted text on spaces and drops trailing empty pieces.
        val segments = pys.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        matchedPinyin.clear()
        for (s in segments) {
            if (pinyinList.contains(s)) {
                matchedPinyin.add(s)
            }
        }
        var res = false
        var start = -1
        var loop = 0
        // Advances by the syllables of the run after a match and by one syllable otherwise.
        while (loop < matchedPinyin.size) {
            val range = findMatch(loop)
            if (range != null) {
                // A run's punctuation consumed no spoken syllable.
                loop += maxOf(1, (range.start..range.end).count { pinyinList[it].length > 1 || pinyinList[it][0].isLetter() })
                // Short runs are either one syllable, or two entries whose second is punctuation.
                // They are accepted only if they start 0..2 past offset and not behind start; with
                // offset 10, a run at 13 is skipped.
                var catch = range.length == 1
                if (range.length == 2) {
                    val last = pinyinList[range.end]
                    if (last.length == 1 && !last[0].isLetter())
                        catch = true
                }

                if (catch) {
                    val off = range.start - offset
                    if (off !in 0..2 || (start != -1 && range.start - start < 0)) {
                        continue
                    }
                }
                // start keeps the furthest pool end reached in this utterance.
                if (start < range.end) start = range.end
                var current: Sentence? = null
                var textLen = 0
                // textLen is the pool position where each sentence begins. Ranges are written in
                // sentence-local indices: with lengths 4 and 5, range 1..2 gives the first
                // sentence MatchRange(1, 2), and the loop stops at the second sentence.
                for (index in windowSentences.indices) {
                    val s = windowSentences[index]
                    val len = s.length
                    val rightLen = s.length + textLen - 1
                    // The range starts at or before this sentence and reaches into it, so its
                    // match begins at 0.
                    if (range.start <= textLen && range.end >= textLen) {
                        if (range.end >= rightLen) {
                            s.matchRange = MatchRange(0, len - 1)
                        } else {
                            s.matchRange = MatchRange(0, range.end - textLen)
                        }
                        current = s
                    } else if (range.start in textLen..rightLen) {
                        val s1 = range.start - textLen
                        if (range.end <= rightLen) {
                            s.matchRange = MatchRange(s1, range.length + s1 - 1)
                        } else {
                            s.matchRange = MatchRange(s1, rightLen + s1 - range.start)
                        }
                        current = s
                    } else {
                        // the remaining sentences lie past the match
                        if (range.end < textLen) break
                    }

                    // currentSentence ends up as the last sentence the range touched.
                    if (current != null && current !== currentSentence)
                        currentSentence = current

                    textLen += s.length
                }

                if (currentSentence != null) {
                    var i = windowSentences.indexOf(currentSentence!!)
                    // While the current sentence is fully matched and sits at index radius or
                    // later, the next unread sentence is loaded. Then current moves to the
                    // following window entry. start resets because the rebuilt pool shifted its
                    // indices.
                    while (currentSentence!!.isFullyMatched && i >= radius) {
                        if (lastIndex < allSentences.size - 1) {
                            ++lastIndex
                            addSentence(allSentences[lastIndex])
                            start = -1
                        }
                        i = windowSentences.indexOf(currentSentence!!)
                        if (i < windowSentences.size - 1) {
                            currentSentence = windowSentences[++i]
                        } else break
                    }
                }

                res = true
            } else loop++
        }

        if (res) {
            var active: Sentence? = null
            var pos = 0
            // pos sums the pinyin sizes of every sentence with matches; active is the last of
            // them.
            for (s in windowSentences) {
                if (s.matches.isNotEmpty()) {
                    pos += s.pinyin.size
                    active = s
                }
            }

            if (active != null) {
                // With matched sentences of 6 and 8 syllables, pos is 14 and offset becomes 6 plus
                // trailingOffset.
                offset = pos - active.pinyin.size + active.trailingOffset
            }

            // Fires onSentenceChanged only when the active sentence differs from the previous
            // call.
            if (activeSentence != active) {
                activeSentence = active
                activeSentence?.let { onSentenceChanged?.invoke(it) }
            }

            // Runs whenever at least one run was accepted in this utterance.
            onUpdate?.invoke()
        }
    }
}
