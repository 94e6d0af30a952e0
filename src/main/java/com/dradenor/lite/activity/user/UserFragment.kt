/*
 * Tab 2 of the home screen: rows for my grade (the set-grade prompt), rating the app and the debug
 * settings, with the question collection list below them.
 */
package com.dradenor.lite.activity.user

import android.view.View
import com.dradenor.lite.activity.base.BaseFragment
import com.dradenor.lite.activity.collection.QuestionCollectionFragment
import com.dradenor.lite.activity.debug.DebugActivityCompanion
import com.dradenor.lite.utils.MarketLauncher
import gbxh.zyb.lite.R

class UserFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.user_fragment_layout
    }

    override fun initViews() {
        val root = view!!
        root.findViewById<View>(R.id.user_my_grade).setOnClickListener {
            GradeDialogs.showSetGradeDialog(requireActivity())
        }
        root.findViewById<View>(R.id.user_rate_app).setOnClickListener {
            MarketLauncher.openMarket(requireContext(), requireContext().packageName)
        }
        root.findViewById<View>(R.id.user_debug_settings).setOnClickListener {
            startActivity(DebugActivityCompanion(null).createIntent(requireContext()))
        }
        // A restored list is kept rather than added twice.
        if (childFragmentManager.findFragmentById(R.id.user_collection_container) == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.user_collection_container, QuestionCollectionFragment.Companion.createFragment())
                .commit()
        }
    }
}
