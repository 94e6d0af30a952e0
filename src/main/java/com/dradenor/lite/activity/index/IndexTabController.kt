/*
 * Drives the bottom tab bar of IndexActivity. It caches each tab's container, number, dot and icon
 * views, and turns clicks into either a page switch or a reselect callback. A click on an
 * unselected tab marks it selected, asks the activity to switch pages and logs an event. A click
 * on the selected tab calls onTabReselected on that tab's fragment. A grade-message listener
 * registered at construction keeps the dot on tab 2 in sync until release.
 */
package com.dradenor.lite.activity.index

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TabHost
import android.widget.TextView
import com.dradenor.lite.logging.LogHelper
import com.dradenor.lite.message.MessageCenter
import com.dradenor.lite.message.MessageListener
import com.dradenor.lite.message.MessageType
import gbxh.zyb.lite.R

class IndexTabController(
    private val activity: IndexActivity
) : View.OnClickListener, TabHost.OnTabChangeListener {

    /**
     * All arrays are sized from the tab config, so the layout must not hold more tab children than
     * this or the init loop goes out of bounds.
     */
    private val tabCount: Int = activity.getTabConfig().getTabCount()
    private val tabContainers = arrayOfNulls<ViewGroup>(tabCount)
    private val tabNumViews = arrayOfNulls<TextView>(tabCount)
    private val tabDotViews = arrayOfNulls<View>(tabCount)
    private val tabIconViews = arrayOfNulls<ImageView>(tabCount)

    private val gradeListener: MessageListener = IndexTabGradeListener(this)

    init {
        // 初始化 Tab 视图引用
        val tabContainer = activity.findViewById<View>(R.id.index_ll_tab_container) as LinearLayout
        val count = tabContainer.childCount
        for (i in 0 until count) {
            tabContainers[i] = tabContainer.getChildAt(i) as ViewGroup
            // The !! and the casts make a tab that lacks a dot, number or icon view fail here at
            // setup, not later.
            tabDotViews[i] = tabContainers[i]?.let { it.findViewById<View>(R.id.index_tabs_dot)!! }
            tabNumViews[i] = tabContainers[i]?.let { it.findViewById<View>(R.id.index_tabs_num) as TextView }
            tabIconViews[i] = tabContainers[i]?.let { it.findViewById<View>(R.id.index_tabs_icon) as ImageView }
            
            tabContainers[i]?.setOnClickListener(this)
        }

        // 注册消息监听
        MessageCenter.register(MessageType.USER_GRADE_MESSAGE, gradeListener)
    }

    /**
     * 更新 Tab 角标和小红点
     */
    private fun updateTabBadge(tabId: Int, number: Int, dot: Int) {
        // Counts above 99 are capped, so 150 shows as "99". Zero or a negative count hides the
        // number view.
        var num = number
        if (num > 99) {
            num = 99
        }
        tabNumViews[tabId]?.visibility = if (num > 0) View.VISIBLE else View.GONE
        tabNumViews[tabId]?.text = "$num"
        tabDotViews[tabId]?.visibility = if (dot > 0) View.VISIBLE else View.GONE
    }

    /**
     * 选中指定 Tab
     */
    fun selectTab(currentTabIndex: Int) {
        // 更新状态
        for (i in tabContainers.indices) {
            // Clearing every tab first leaves exactly one selected. onClick reads isSelected to
            // tell a reselect from a switch.
            tabContainers[i]?.isSelected = false
        }
        tabContainers[currentTabIndex]?.isSelected = true

        // 通知 Activity 切换页面
        activity.switchTab(currentTabIndex)
    }

    /**
     * 统计 Tab 点击事件
     */
    private fun trackTabClick(tabIndex: Int) {
        when (tabIndex) {
            0 -> LogHelper.logEvent("INDEX_TAB_PHOTOGRAPH_CLICK")
            1 -> LogHelper.logEvent("INDEX_TAB_INTERLOCUTION_CLICK")
            2 -> LogHelper.logEvent("INDEX_TAB_USER_CLICK")
        }
    }

    override fun onClick(v: View) {
        for (i in tabContainers.indices) {
            if (tabContainers[i] === v) {
                if (v.isSelected()) {
                    // 已经选中，触发回顶等操作
                    val fragment = activity.getTabFragments().findByTag(activity.getTabTag(i))
                    // Fragments that don't implement IndexTabCallback ignore a reselect.
                    if (fragment is IndexTabCallback) {
                        fragment.onTabReselected()
                    }
                } else {
                    selectTab(i)
                    trackTabClick(i)
                }
                break
            }
        }
    }

    override fun onTabChanged(tabId: String?) {
    }

    /**
     * Unregisters the grade-message listener, so the hub no longer holds this controller and its
     * activity.
     */
    fun release() {
        MessageCenter.unregister(MessageType.USER_GRADE_MESSAGE, gradeListener)
    }

    private class IndexTabGradeListener(
        private val controller: IndexTabController
    ) : MessageListener {
        /**
         * The what and arg values are ignored. The number badge is always hidden, and the dot
         * shows only while the grade message count is above zero.
         */
        override fun onMessage(what: Int, arg: Int) {
            // 收到消息后刷新用户 Tab 的小红点
            controller.updateTabBadge(
                2,
                0,
                MessageCenter.getCount(MessageType.USER_GRADE_MESSAGE)
            )
        }
    }
}
