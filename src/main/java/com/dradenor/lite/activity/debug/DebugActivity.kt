/*
 * Builds a debug settings screen from a preference XML resource and keeps it in step with the
 * app's network configuration. On create, it walks the preference tree and seeds each leaf from
 * current state: the environment list, the HTTPS and tips checkboxes, the base URL editor and the
 * cuid row. While resumed, it listens to the default SharedPreferences. Each change the user makes
 * is written back to HostConfig, PreferenceUtils or NetTips, matched by key. Tapping the cuid row
 * is handled by CuidCopyClickListener.
 */
package com.dradenor.lite.activity.debug

import android.content.SharedPreferences
import android.os.Bundle
import android.preference.CheckBoxPreference
import android.preference.EditTextPreference
import android.preference.ListPreference
import android.preference.Preference
import android.preference.PreferenceActivity
import android.preference.PreferenceGroup
import android.preference.PreferenceManager
import android.text.TextUtils
import android.widget.Toast

import com.baidu.homework.common.net.core.NetTips
import com.baidu.homework.common.utils.PreferenceUtils
import com.dradenor.lib.LibPreference
import com.dradenor.lite.base.BaseApplication
import com.dradenor.lite.base.HostConfig
import com.dradenor.lite.base.ServerEnvironment

import gbxh.zyb.lite.R

class DebugActivity : PreferenceActivity(), SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Default shared preferences, assigned in onCreate, so it is set before onResume registers the
     * listener on it.
     */
    private var prefs: SharedPreferences? = null

    /**
     * Recurses depth-first through groups so that only leaf preferences reach initPreference; an
     * empty group is skipped.
     */
    private fun applyToPreferenceTree(preference: Preference) {
        // 设置初始值
        if (preference is PreferenceGroup) {
            val len = preference.preferenceCount
            for (i in 0 until len) {
                applyToPreferenceTree(preference.getPreference(i))
            }
        } else {
            initPreference(preference)
        }
    }

    private fun initPreference(preference: Preference) {
        // Leaves are matched first by widget type, then by summary or key text, so a leaf whose
        // text differs from the resource strings is left as inflated.
        if (preference is ListPreference) {
            // 只支持环境切换
            val all = ServerEnvironment.values()
            // Entries and their values are both the enum names, so a stored value such as "TEMP"
            // maps straight back through ServerEnvironment.valueOf in the change listener.
            val entries = Array<CharSequence>(all.size) { all[it].name }
            preference.entries = entries
            preference.entryValues = entries
            // The placeholder summary is replaced with the live environment name only while it
            // still holds the resource text.
            if (preference.summary == getString(R.string.summary_switch_env)) {
                preference.summary = HostConfig.getEnvironment().name
            }
        } else if (preference is CheckBoxPreference) {
            if (preference.summary == getString(R.string.summary_enable_https)) {
                preference.isChecked = PreferenceUtils.getBoolean(LibPreference.HTTPS)
            } else if (preference.summary == getString(R.string.summary_enable_tips)) {
                preference.isChecked = NetTips.isEnabled()
            }
        } else if (preference is EditTextPreference) {
            if (preference.key == getString(R.string.debug_key_http_address_edit)) {
                preference.summary = HostConfig.getBaseUrl()
                preference.text = HostConfig.getBaseUrl()
            }
        } else {
            if (preference.key == getString(R.string.debug_key_cuid)) {
                preference.summary = BaseApplication.getCuid()
                preference.onPreferenceClickListener = CuidCopyClickListener(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addPreferencesFromResource(R.xml.debug_preference)
        prefs = PreferenceManager.getDefaultSharedPreferences(this)
        // Must run after addPreferencesFromResource, because it reads the inflated
        // preferenceScreen.
        applyToPreferenceTree(preferenceScreen)
        title = "${getString(R.string.app_name_original)}(" +
                "${BaseApplication.getVersionName()}:${BaseApplication.getVersionCode()}@${BaseApplication.getChannel()})"
    }

    override fun onPause() {
        super.onPause()
        //配置发生值变化时，sharedPreference的回调
        prefs?.unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onResume() {
        super.onResume()
        //配置发生值变化时，sharedPreference的回调
        prefs?.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String) {
        val preference = findPreference(key)
        when (key) {
            "list_preference" -> {
                try {
                    // If the stored value is not an enum name, valueOf throws
                    // IllegalArgumentException and the catch shows a toast, so the environment
                    // stays unchanged.
                    val indexValue = (preference as ListPreference).value
                    HostConfig.setEnvironment(ServerEnvironment.valueOf(indexValue))
                    preference.setSummary(preference.value)
                } catch (e: IllegalArgumentException) {
                    Toast.makeText(this, "没有对应的环境配置", Toast.LENGTH_LONG).show()
                }
            }
            getString(R.string.debug_key_https) -> {
                // Copies the checkbox state into PreferenceUtils, with true as the fallback when
                // the key has no stored value.
                PreferenceUtils.setBoolean(LibPreference.HTTPS, prefs!!.getBoolean(key, true))
            }
            getString(R.string.debug_key_tips) -> {
                NetTips.setEnabled(prefs!!.getBoolean(key, false))
            }
            getString(R.string.debug_key_http_address_edit) -> {
                if (preference is EditTextPreference) {
                    val customUrl = preference.text
                    // Empty or null text is ignored, so the current environment stays. Otherwise
                    // the URL is stored on the shared TEMP enum constant, which then becomes the
                    // active environment.
                    if (!TextUtils.isEmpty(customUrl)) {
                        val tmpEnv = ServerEnvironment.TEMP
                        tmpEnv.baseUrl = customUrl
                        HostConfig.setEnvironment(tmpEnv)
                        preference.summary = HostConfig.getBaseUrl()
                    }
                }
            }
        }
    }

    companion object
}
