/*
 * The home screen and launcher: three bottom tabs driven by IndexTabController (0 photograph, 1 Q&A,
 * 2 user). A tab's fragment is added the first time it is shown and hidden, not removed, when
 * another tab is shown. INPUT_TAB_INDEX picks the tab and INPUT_SUB_TAB_INDEX the Q&A page.
 */
package com.dradenor.lite.activity.index

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import com.dradenor.lite.activity.base.BaseActivity
import com.dradenor.lite.activity.interlocution.InterlocutionFragment
import com.dradenor.lite.activity.user.UserFragment
import gbxh.zyb.lite.R

class IndexActivity : BaseActivity() {

    private val tabConfig = TabConfig(arrayOf("TAB_PHOTOGRAPH", "TAB_INTERLOCUTION", "TAB_USER"))
    private lateinit var tabFragments: TabFragments
    private lateinit var tabController: IndexTabController

    /**
     * The Q&A page asked for by the latest intent; -1 leaves the page's own default.
     */
    private var subTabIndex = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_index)
        tabFragments = TabFragments(supportFragmentManager)
        // The controller looks up the tab views and the tab config when it is built.
        tabController = IndexTabController(this)
        subTabIndex = intent.getIntExtra("INPUT_SUB_TAB_INDEX", -1)
        tabController.selectTab(intent.getIntExtra("INPUT_TAB_INDEX", 0))
    }

    /**
     * IndexIntentHelper's CLEAR_TOP | SINGLE_TOP intents arrive here when the screen exists. A Q&A
     * page that exists already is moved to the sub tab; a new one gets it as its argument.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        subTabIndex = intent.getIntExtra("INPUT_SUB_TAB_INDEX", -1)
        val tabIndex = intent.getIntExtra("INPUT_TAB_INDEX", 0)
        val interlocution = tabFragments.findByTag(getTabTag(1))
        tabController.selectTab(tabIndex)
        if (tabIndex == 1 && subTabIndex >= 0 && interlocution is InterlocutionFragment) {
            interlocution.selectTab(subTabIndex)
        }
    }

    override fun onDestroy() {
        tabController.release()
        super.onDestroy()
    }

    fun getTabConfig(): TabConfig = tabConfig

    fun getTabFragments(): TabFragments = tabFragments

    fun getTabTag(index: Int): String = tabConfig.getTabTag(index)

    /**
     * The search hint handed to the Q&A page. Nothing supplies one, so it is empty and the page
     * keeps its default hint.
     */
    fun getSearchInfo(): String = ""

    /**
     * Shows the page of tab index and hides the others, then tells the shown page it is ready.
     */
    fun switchTab(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        var selected: Fragment? = null
        for (i in 0 until tabConfig.getTabCount()) {
            val fragment = tabFragments.findByTag(getTabTag(i))
            if (i == index) {
                selected = fragment ?: createTabFragment(i)
                if (fragment == null) {
                    transaction.add(R.id.index_content, selected, getTabTag(i))
                } else {
                    transaction.show(fragment)
                }
            } else if (fragment != null) {
                transaction.hide(fragment)
            }
        }
        transaction.commitNow()
        if (selected is IndexTabCallback) {
            selected.onPageReady()
        }
    }

    private fun createTabFragment(index: Int): Fragment {
        return when (index) {
            0 -> PhotographFragment()
            1 -> InterlocutionFragment().apply {
                // The page reads its sub tab under INPUT_TAB_INDEX and defaults to 1 without it.
                if (subTabIndex >= 0) {
                    arguments = Bundle().apply { putInt("INPUT_TAB_INDEX", subTabIndex) }
                }
            }
            else -> UserFragment()
        }
    }

    /**
     * The tabs, by tag; the tab container in activity_index holds one child per tag.
     */
    class TabConfig(private val tags: Array<String>) {
        fun getTabCount(): Int = tags.size

        fun getTabTag(index: Int): String = tags[index]
    }

    /**
     * The tab pages added so far, found by tag.
     */
    class TabFragments(private val fragmentManager: FragmentManager) {
        fun findByTag(tag: String): Fragment? = fragmentManager.findFragmentByTag(tag)
    }
}
