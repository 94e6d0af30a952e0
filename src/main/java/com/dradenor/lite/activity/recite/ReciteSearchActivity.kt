/*
 * Shows a search screen for recite articles: text typed into the input field starts a delayed
 * search, and the results fill a list whose rows open the article detail screen. onTextChanged
 * posts searchTask on the input view, which runs 300 ms after the last keystroke and reads
 * whatever text is present at that moment. search sends the request with the inherited bookId, and
 * SearchCallback hands the response back to showResults together with the keyword it was sent for.
 * items is the single list shared by the adapter, the click listener and the result and clear
 * steps.
 */
package com.dradenor.lite.activity.recite

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import com.baidu.homework.common.net.ErrorListener
import com.baidu.homework.common.net.NetClient
import com.baidu.homework.common.net.ResponseListener
import com.baidu.homework.common.ui.list.ListPullView
import com.baidu.homework.common.ui.list.core.ViewType
import com.baidu.homework.common.utils.SoftInputUtil
import com.dradenor.lite.binding.LazyViewFinder
import com.dradenor.lite.common.net.model.v1.ReciteArticleSearch
import com.dradenor.lite.logging.LogHelper
import gbxh.zyb.lite.R

class ReciteSearchActivity : BaseReciteActivity(), TextWatcher, View.OnClickListener {

    companion object

    private val mEdit by LazyViewFinder.find<EditText>(this, R.id.recite_search_input)
    private val mDel by LazyViewFinder.find<ImageView>(this, R.id.recite_search_del)
    private val mPullListView by LazyViewFinder.find<ListPullView>(this, R.id.recite_search_list_pull)
    /**
     * Backing list passed to SearchResultAdapter by reference, so every change here must be
     * followed by notifyDataSetChanged.
     */
    private val items = ArrayList<ReciteArticleSearch.ListItem>()
    private lateinit var mAdapter: SearchResultAdapter

    /**
     * Time of the previous non-empty text change, used to decide whether a pending search should
     * be pushed back.
     */
    private var lastSearchTime: Long = 0
    private val searchTask: Runnable = SearchRunnable(this)

    /**
     * Reads the text when it runs, not when it is posted, so a delayed search always uses the
     * latest input.
     */
    private class SearchRunnable(private val activity: ReciteSearchActivity) : Runnable {
        override fun run() {
            val searchStr = activity.mEdit.text.toString()
            activity.search(searchStr.trim())
        }
    }

    /**
     * Keeps the keyword the request was sent with, so the adapter gets the keyword that matches
     * these results.
     */
    private class SearchCallback(private val activity: ReciteSearchActivity, private val keyword: String) : ResponseListener<ReciteArticleSearch>() {
        override fun onResponse(response: ReciteArticleSearch?) {
            activity.showResults(response, keyword)
        }
    }

    /**
     * Failed requests are not handled further, so the list keeps whatever it showed before.
     */
    private class SearchErrorListener : ErrorListener()

    private fun showResults(response: ReciteArticleSearch?, keyword: String) {
        /**
         * A null response, or one for a keyword no longer in the box, is ignored and the old
         * results stay on screen.
         */
        if (response != null && keyword == mEdit.text.toString().trim()) {
            mAdapter.mKeyword = keyword
            items.clear()
            items.addAll(response.list)
            mAdapter.notifyDataSetChanged()
            // Tells the pull view whether the new list is empty.
            mPullListView.refresh(items.isEmpty(), false, false)
        }
    }

    private fun search(trim: String) {
        // Blank or whitespace-only input sends no request.
        if (!TextUtils.isEmpty(trim)) {
            val input = ReciteArticleSearch.Input.buildInput(bookId, trim)
            NetClient.request(this, input, SearchCallback(this, trim), SearchErrorListener())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recite_search)
        setTitleBarVisible(false)
        initViews()
    }

    private fun initViews() {
        mPullListView.setPullRefreshEnabled(false)
        val listView = mPullListView.listView
        listView.isVerticalScrollBarEnabled = false
        // Pull-to-refresh is already off, and the list still needs this setup plus the empty-state
        // view below before any results arrive.
        mPullListView.prepareLoad(100, false, true, true)
        val emptyView = layoutInflater.inflate(R.layout.recite_search_empty_layout, null)
        mPullListView.setStateView(ViewType.EMPTY_VIEW, emptyView)
        mAdapter = SearchResultAdapter(this, items)
        mPullListView.listView.adapter = mAdapter
        mPullListView.layoutSwitcher.showView(ViewType.MAIN_VIEW)
        findViewById<View>(R.id.recite_search_cancel).setOnClickListener(this)
        mDel.setOnClickListener(this)
        mEdit.addTextChangedListener(this)
        mPullListView.listView.onItemClickListener = ItemClickListener(this)
    }

    private class ItemClickListener(private val activity: ReciteSearchActivity) : AdapterView.OnItemClickListener {
        override fun onItemClick(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
            // Positions outside items are ignored, so an out-of-range index cannot reach items[i].
            if (i in 0..(activity.items.size - 1)) {
                val item = activity.items[i]
                activity.startActivity(ArticleDetailActivity.createIntent(activity, item.articleId))
                LogHelper.logEvent("RECITE_SEARCHLIST_CLICK", "gradeId", activity.gradeId.toString(), "articleId", activity.items[i].articleId.toString())
            }
        }
    }

    private fun clearResults() {
        items.clear()
        mAdapter.notifyDataSetChanged()
        // Clearing passes false for the first argument, unlike showResults, even though the list
        // is now empty.
        mPullListView.refresh(false, false, false)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.recite_search_cancel -> {
                SoftInputUtil.hideSoftInput(this)
                finish()
            }
            R.id.recite_search_del -> {
                SoftInputUtil.showSoftInput(this, mEdit)
                // Setting the text to empty triggers onTextChanged, which hides this button and
                // clears the results.
                mEdit.setText("")
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s != null && s.isNotEmpty()) {
            mDel.visibility = View.VISIBLE
            val now = System.currentTimeMillis()
            // Example: "a" at t=0 posts a search for t=300; "ab" at t=200 is within 300 ms, so
            // that post is dropped and one search runs at t=500 with "ab".
            if (now - lastSearchTime < 300) {
                // Typing continues: restart the pending search delay
                mEdit.removeCallbacks(searchTask)
                mEdit.postDelayed(searchTask, 300)
            } else {
                mEdit.postDelayed(searchTask, 300)
            }
            lastSearchTime = now
        } else {
            mDel.visibility = View.GONE
            // A search that is still pending is not removed here, but when it runs it finds empty
            // text and search sends nothing.
            clearResults()
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
