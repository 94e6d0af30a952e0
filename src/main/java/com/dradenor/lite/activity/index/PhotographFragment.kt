/*
 * Tab 0 of the home screen: the oral-calculation, dictation and recite entries. Oral calculation
 * plays its guide the first time (SET_CALCULATION_CUIDE_IS_SHOW), then goes straight to the camera.
 */
package com.dradenor.lite.activity.index

import android.content.Intent
import android.view.View
import com.baidu.homework.common.utils.PreferenceUtils
import com.dradenor.lite.activity.base.BaseFragment
import com.dradenor.lite.activity.camera.CalculationGuidActivity
import com.dradenor.lite.activity.camera.CameraActivity
import com.dradenor.lite.activity.dictation.DictationListActivity
import com.dradenor.lite.activity.recite.ReciteListActivity
import com.dradenor.lite.base.CommonPreference
import gbxh.zyb.lite.R

class PhotographFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.index_photograph_fragment
    }

    override fun initViews() {
        val root = view!!
        root.findViewById<View>(R.id.index_entry_oral_calc).setOnClickListener { openOralCalc() }
        // Both lists open their grade picker themselves when no book is stored.
        root.findViewById<View>(R.id.index_entry_dictation).setOnClickListener {
            startActivity(DictationListActivity.companion.createClearTopIntent(requireContext()))
        }
        root.findViewById<View>(R.id.index_entry_recite).setOnClickListener {
            startActivity(ReciteListActivity.FACTORY.createClearTopIntent(requireContext()))
        }
    }

    private fun openOralCalc() {
        val context = requireContext()
        if (PreferenceUtils.getBoolean(CommonPreference.SET_CALCULATION_CUIDE_IS_SHOW)) {
            startActivity(CameraActivity.createOralCalcIntent(context))
        } else {
            // The guide marks itself shown when it comes to the front.
            startActivity(Intent(context, CalculationGuidActivity::class.java)
                .putExtra("INPUT_URI", "android.resource://" + context.packageName + "/raw/calculation_guide"))
        }
    }
}
