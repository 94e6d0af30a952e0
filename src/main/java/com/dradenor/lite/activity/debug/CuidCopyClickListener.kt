/*
 * Copies the cuid from BaseApplication to the system clipboard as plain text labelled "cuid" when
 * its debug row is tapped, then confirms this with a short toast.
 */
package com.dradenor.lite.activity.debug

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.preference.Preference
import android.widget.Toast

import com.dradenor.lite.base.BaseApplication

internal class CuidCopyClickListener(private val activity: DebugActivity) :
    Preference.OnPreferenceClickListener {
    override fun onPreferenceClick(preference: Preference): Boolean {
        val clipboardManager = activity
            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.primaryClip =
            ClipData.newPlainText("cuid", BaseApplication.getCuid())
        Toast.makeText(activity, "cuid已经复制到粘贴板了！", Toast.LENGTH_SHORT).show()
        // Returning true marks the click as handled.
        return true
    }
}
