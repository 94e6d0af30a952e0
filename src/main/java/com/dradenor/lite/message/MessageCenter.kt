/*
 * Process-wide message hub. sendMessage stores arg as the type's current count and tells that
 * type's listeners on the main thread; getCount answers the last count (0 before any message).
 */
package com.dradenor.lite.message

import android.os.Handler
import android.os.Looper

object MessageCenter {
    private val listeners = HashMap<MessageType, MutableList<MessageListener>>()
    private val counts = HashMap<MessageType, Int>()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun register(type: MessageType, listener: MessageListener) {
        listeners.getOrPut(type) { mutableListOf() }.add(listener)
    }

    fun sendMessage(type: MessageType, arg: Int) {
        counts[type] = arg
        val notify = Runnable {
            listeners[type]?.toList()?.forEach { it.onMessage(type.ordinal, arg) }
        }
        if (Looper.myLooper() == Looper.getMainLooper()) notify.run() else mainHandler.post(notify)
    }

    fun getCount(type: MessageType): Int = counts[type] ?: 0
}
