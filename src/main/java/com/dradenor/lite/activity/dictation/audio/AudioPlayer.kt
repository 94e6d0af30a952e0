/*
 * Plays dictation audio files one at a time on a single MediaPlayer shared by the app. It also
 * remembers the files it was handed, by word index, up to capacity: size is how many it holds.
 */
package com.dradenor.lite.activity.dictation.audio

import android.media.MediaPlayer
import java.io.File

class AudioPlayer private constructor() {
    private val player = MediaPlayer()
    private val clips = LinkedHashMap<Int, File>()

    val size: Int
        get() = clips.size

    val capacity: Int = 20

    /**
     * Stops whatever is playing and starts file once it is prepared; callback may be null.
     */
    fun play(file: File, index: Int, callback: AudioCallback?) {
        clips[index] = file
        if (clips.size > capacity) {
            clips.remove(clips.keys.first())
        }
        try {
            player.reset()
            player.setDataSource(file.path)
            player.setOnPreparedListener { it.start() }
            player.setOnCompletionListener { callback?.onComplete(index) }
            player.setOnErrorListener { _, what, extra ->
                callback?.onError(Exception("MediaPlayer error $what/$extra"))
                true
            }
            player.prepareAsync()
        } catch (e: Exception) {
            callback?.onError(e)
        }
    }

    fun stop() {
        player.reset()
    }

    companion object {
        private var instance: AudioPlayer? = null

        fun getInstance(): AudioPlayer {
            return instance ?: AudioPlayer().also { instance = it }
        }
    }
}
