/*
 * Implemented by a home tab's fragment to hear about its tab: onTabReselected when the selected tab
 * is tapped again, onPageReady when its page is ready. Both do nothing unless overridden.
 */
package com.dradenor.lite.activity.index

interface IndexTabCallback {
    fun onTabReselected() {}

    fun onPageReady() {}
}
