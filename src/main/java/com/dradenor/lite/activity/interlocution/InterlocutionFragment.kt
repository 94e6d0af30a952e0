/*
 * Builds a three-tab question-and-answer screen: a ViewPager filled by InterlocutionPagerAdapter
 * with the companion's titles, mirrored by a SlidingTabLayout strip, plus a search icon. onCreate
 * reads the starting tab into tabIndex, then initViews wires the adapter, tab strip, initial page
 * and listeners in that order. Both tab taps and page swipes restyle every title so the current
 * one stands out, and page changes also log a per-tab event. The search icon's tag holds a hint
 * string that setSearchInfo stores and the click handler forwards to TopicSearchActivity.
 */
package com.dradenor.lite.activity.interlocution

import android.graphics.Typeface
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.dradenor.lite.binding.LazyViewFinder
import com.dradenor.lite.activity.base.BaseFragment
import com.dradenor.lite.activity.index.IndexActivity
import com.dradenor.lite.activity.index.IndexTabCallback
import com.dradenor.lite.logging.LogHelper
import gbxh.zyb.lite.R

/**
 * 问答Fragment
 * */
class InterlocutionFragment : BaseFragment(), IndexTabCallback {

    private lateinit var pagerAdapter: InterlocutionPagerAdapter

    private val mTab: SlidingTabLayout by LazyViewFinder.bindView(this, R.id.tl_interlocution_tab)
    private val mSearch: ImageView by LazyViewFinder.bindView(this, R.id.iv_interlocution_search)
    private val mViewPager: ViewPager by LazyViewFinder.bindView(this, R.id.vp_interlocution_pager)

    override fun getLayoutId(): Int {
        return R.layout.interlocution_fragment_layout
    }

    override fun initViews() {
        // Uses childFragmentManager so the page fragments belong to this fragment rather than the
        // activity.
        pagerAdapter = InterlocutionPagerAdapter(childFragmentManager)
        pagerAdapter.setTitles(tabTitles)
        mViewPager.adapter = pagerAdapter
        // Must come after the adapter is set, since the strip builds its titles from the pager's
        // adapter.
        mTab.setViewPager(mViewPager)
        mViewPager.currentItem = tabIndex
        // The page listener is only added later in bindListeners, so the initial page is logged
        // here by hand.
        trackTabClick(tabIndex)
        val indexActivity = activity
        // A pending search hint is only pulled in when the host is IndexActivity; otherwise the
        // tag stays unset.
        if (indexActivity is IndexActivity) {
            setSearchInfo(indexActivity.getSearchInfo())
        }
        bindListeners()
    }

    private fun bindListeners() {
        mSearch.setOnClickListener(SearchClickListener(this))

        mTab.setOnTabSelectListener(TabSelectListener(this))

        mViewPager.addOnPageChangeListener(PageChangeListener(this))
    }

    private class SearchClickListener(private val fragment: InterlocutionFragment) : View.OnClickListener {
        override fun onClick(v: View) {
            val tag = fragment.mSearch.tag
            var hintString = if (tag is String) tag else null
            // A tag that is missing, not a String, or empty falls back to the default hint
            // resource.
            if (TextUtils.isEmpty(hintString)) {
                hintString = fragment.getString(R.string.search_interesting_content)
            }
            fragment.startActivity(TopicSearchActivity.createIntent(fragment.context, hintString ?: ""))
            LogHelper.logEvent("INTERLOCUTION_SEARCH_CLICK")
        }
    }

    private class TabSelectListener(private val fragment: InterlocutionFragment) : OnTabSelectListener {
        override fun onTabSelect(position: Int) {
            // Restyles every title, not just the new one: position 2 makes title 2 18sp black and
            // titles 0 and 1 16sp p_wz_3, all bold.
            for (i in getTitles().indices) {
                val tv = fragment.mTab.getTitleView(i)
                if (position == i) {
                    tv.textSize = 18f
                    tv.setTextColor(ContextCompat.getColor(fragment.context, R.color.black))
                    tv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                } else {
                    tv.textSize = 16f
                    tv.setTextColor(ContextCompat.getColor(fragment.context, R.color.p_wz_3))
                    tv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
            }
        }

        override fun onTabReselect(position: Int) {}
    }

    private class PageChangeListener(private val fragment: InterlocutionFragment) : ViewPager.OnPageChangeListener {
        override fun onPageSelected(position: Int) {
            // Swipes do not go through onTabSelect, so the same styling is repeated here to keep
            // the strip matching the page.
            fragment.trackTabClick(position)

            for (i in getTitles().indices) {
                val tv = fragment.mTab.getTitleView(i)
                if (position == i) {
                    tv.textSize = 18f
                    tv.setTextColor(ContextCompat.getColor(fragment.context, R.color.black))
                    tv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                } else {
                    tv.textSize = 16f
                    tv.setTextColor(ContextCompat.getColor(fragment.context, R.color.p_wz_3))
                    tv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
            }

        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageScrollStateChanged(state: Int) {}
    }

    override fun onPageReady() {
        return
    }

    /**
     * 传递查询内容到问答搜索
     * */
    fun setSearchInfo(info: String) {
        // An empty info is ignored, so a previously stored hint survives.
        if (!TextUtils.isEmpty(info)) {
            mSearch.tag = info
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (null != bundle) {
            // A missing key yields index 1; without arguments the field's own default of 1 stays.
            tabIndex = bundle.getInt("INPUT_TAB_INDEX", 1)
        }
    }

    /**
     * 3个tab统计
     * */
    fun trackTabClick(position: Int) {
        // Positions match the order of tabTitles; anything outside 0..2 logs nothing.
        when (position) {
            0 -> LogHelper.logEvent("INTERLOCUTION_FOLLOW_CLASSIFICATION_CLICK")
            1 -> LogHelper.logEvent("INTERLOCUTION_RECOMMEND_CLASSIFICATION_CLICK")
            2 -> LogHelper.logEvent("INTERLOCUTION_CAREFULLY_SELECT_CLASSIFICATION_CLICK")
            else -> {}
        }
    }

    private var tabIndex = 1
    fun selectTab(index: Int) {
        tabIndex = index
        // Posting defers the switch to the tab strip's UI queue instead of changing it mid-call;
        // mTab must already be bound to a view.
        mTab.post(SelectTabRunnable(this))
    }

    companion object {
        /**
         * Index order here is the order trackTabClick and onCreate's default rely on.
         */
        private val tabTitles = listOf<String>("关注", "推荐", "精选")

        fun getTitles(): List<String> {
            return tabTitles
        }
    }

    private class SelectTabRunnable : Runnable {
        private val fragment: InterlocutionFragment

        constructor(fragment: InterlocutionFragment) : super() {
            this.fragment = fragment
        }

        override fun run() {
            // Reads tabIndex when run, so if several selectTab calls are posted, each applies the
            // latest value.
            fragment.mTab.currentTab = fragment.tabIndex
        }
    }

}
