/*
 * Told how one word's audio went: onComplete when the clip at index has played to its end, onError
 * when it could not be fetched or played.
 */
package com.dradenor.lite.activity.dictation.audio

interface AudioCallback {
    fun onComplete(index: Int)

    fun onError(e: Exception?)
}
