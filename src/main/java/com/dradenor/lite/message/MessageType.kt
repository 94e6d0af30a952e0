/*
 * The kinds of in-app message MessageCenter carries.
 */
package com.dradenor.lite.message

enum class MessageType {
    USER_GRADE_MESSAGE
}
