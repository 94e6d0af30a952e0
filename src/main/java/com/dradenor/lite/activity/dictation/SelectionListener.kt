/*
 * Told when the words left out of the dictation change; list is the adapter's live list of the
 * deselected word ids.
 */
package com.dradenor.lite.activity.dictation

interface SelectionListener {
    fun onSelectionChanged(list: MutableList<String>)
}
