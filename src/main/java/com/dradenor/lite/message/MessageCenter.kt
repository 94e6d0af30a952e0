/*
 * Process-wide message hub. sendMessage stores arg as the type's current count and tells that
 * type's listeners; getCount answers the last count (0 before any message).
 */
package com.dradenor.lite.message

object MessageCenter {
    private val listeners = HashMap<MessageType, MutableList<MessageListener>>()
    private val counts = HashMap<MessageType, Int>()

    fun register(type: MessageType, listener: MessageListener) {
        listeners.getOrPut(type) { mutableListOf() }.add(listener)
    }

    fun unregister(type: MessageType, listener: MessageListener) {
        listeners[type]?.remove(listener)
    }

    fun sendMessage(type: MessageType, arg: Int) {
        counts[type] = arg
        listeners[type]?.forEach { it.onMessage(type.ordinal, arg) }
    }

    fun getCount(type: MessageType): Int = counts[type] ?: 0
}
