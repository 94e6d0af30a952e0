/*
 * One searched word in the topic search history, stored as JSON in preferences.
 */
package com.dradenor.lite.activity.interlocution

data class SearchHistoryItem(val word: String)
