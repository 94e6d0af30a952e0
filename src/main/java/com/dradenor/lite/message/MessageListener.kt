/*
 * Receives MessageCenter messages of the type it was registered for: what is the type's ordinal,
 * arg the value sent.
 */
package com.dradenor.lite.message

interface MessageListener {
    fun onMessage(what: Int, arg: Int)
}
