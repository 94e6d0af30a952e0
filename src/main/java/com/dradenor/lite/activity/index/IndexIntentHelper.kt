/*
 * Builds intents that bring IndexActivity to the front on a chosen tab and subtab.
 */
package com.dradenor.lite.activity.index

import android.content.Context
import android.content.Intent

object IndexIntentHelper {
    fun createClearTopIntent(context: Context): Intent {
        // Opens tab 0 with the default subtab of -1.
        return createClearTopIntent(context, 0)
    }

    /**
     * 创建一个 Intent，该 Intent 可以将 App 带到首页，清除其他 Activity
     */
    fun createClearTopIntent(context: Context, tabIndex: Int, subTabIndex: Int = -1): Intent {
        return Intent(context, IndexActivity::class.java).apply {
            putExtra("INPUT_TAB_INDEX", tabIndex)
            putExtra("INPUT_SUB_TAB_INDEX", subTabIndex)
            // CLEAR_TOP finishes the activities above an existing IndexActivity, and SINGLE_TOP
            // hands it this intent instead of creating a new instance.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
    }
}
