/*
 * Runs a topic search screen: a search box with a delete icon and a cancel button sits above the
 * container `fl_topic_search`. The container first holds the hot-and-history fragment, and after
 * the first search it holds a result-list fragment. Every search, whether from the keyboard's
 * search action or an outside call, goes through `search`. That method updates the box, hides the
 * keyboard, shows or refreshes the result fragment and records the word. The history list lives in
 * memory and is mirrored as JSON in preferences. The nested listener classes hold the activity and
 * reach its private views directly.
 */
package com.dradenor.lite.activity.interlocution

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.FragmentManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import com.baidu.homework.common.utils.PreferenceUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dradenor.lite.activity.base.BaseActivity
import com.dradenor.lite.base.CommonPreference
import com.dradenor.lite.binding.LazyViewFinder
import com.dradenor.lite.logging.LogHelper
import com.dradenor.lite.widget.ClipControlEditText
import gbxh.zyb.lite.R

class TopicSearchActivity : BaseActivity() {
    private val cancelBtn: TextView by LazyViewFinder.find(this, R.id.live_cancel_btn)

    private val wordDel: ImageView by LazyViewFinder.find(this, R.id.search_word_del)

    /**
     * Set in `onCreate` before the listeners are bound, because the clear listener reads it when
     * clicked.
     */
    private lateinit var fragmentManager: FragmentManager
    private var hotHistoryFragment: HotAndHistoryTopicFragment? = null
    /**
     * Reset to null in `onBackPressed`, so the next `search` creates a new list fragment instead
     * of calling `refreshSearch` on the old one.
     */
    private var searchListFragment: TopicSearchListFragment? = null

    private val wordEt: ClipControlEditText by LazyViewFinder.find(this, R.id.search_word_et)

    /**
     * Comes from the `INPUT_DEFAULT_SEARCH` extra. When it is non-empty it becomes the hint, and a
     * search with an empty box falls back to it.
     */
    private var defaultWord: String = ""

    private val historyList = mutableListOf<SearchHistoryItem>()

    /**
     * Returns the same backing list typed as read-only, so callers see later additions and clears
     * without reading it again.
     */
    val history: List<SearchHistoryItem>
        get() = historyList

    /**
     * Removes the first entry with an equal `word`, puts the item at index 0, and rewrites the
     * whole list to preferences as JSON. For example, [a, b, c] plus b gives [b, a, c], and plus d
     * gives [d, a, b, c].
     */
    private fun addHistory(item: SearchHistoryItem) {
        for (i in historyList.indices) {
            if (historyList[i].word == item.word) {
                historyList.removeAt(i)
                break
            }
        }
        historyList.add(0, item)
        if (historyList.size > 12) {
            for (i in 12 until historyList.size) {
                historyList.removeAt(i)
            }
        }
        PreferenceUtils.setString(CommonPreference.HISTORICAL_INQUIRY_SEARCH, Gson().toJson(historyList))
    }

    /**
     * Appends the stored list to `historyList` and skips an empty or missing preference. Because
     * it appends rather than replaces, it is called only once, in `onCreate`.
     */
    private fun loadHistory() {
        val historyStr = PreferenceUtils.getString(CommonPreference.HISTORICAL_INQUIRY_SEARCH)
        if (!TextUtils.isEmpty(historyStr)) {
            historyList.addAll(
                Gson().fromJson<MutableList<SearchHistoryItem>>(historyStr, object : TypeToken<MutableList<SearchHistoryItem>>() {}.type)
            )
        }
    }

    private fun showHotHistoryFragment() {
        hotHistoryFragment = HotAndHistoryTopicFragment.newInstance()
        fragmentManager.beginTransaction().add(R.id.fl_topic_search, hotHistoryFragment!!,
            HOT_HISTORY_TOPIC_FRAGMENT_TAG
        ).commit()
    }

    /**
     * The input method is asked to hide only while the box's window is visible, because the
     * request uses that window's token.
     */
    private fun hideKeyboard() {
        wordEt.clearFocus()
        if (wordEt.windowVisibility == View.VISIBLE) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(wordEt.windowToken, 0)
        }
    }

    /**
     * Writes `str` into the box, which fires `SearchTextWatcher`, and logs `DEFAULT_WORD_SEARCH`
     * when `str` equals the hint. On the first search it creates the list fragment and adds it to
     * the back stack under the hot-history tag; later searches pass `str` to the existing
     * fragment. The word is saved to history last, even when it came from the hint.
     */
    fun search(str: String) {
        wordEt.setText(str)
        if (wordEt.hint.toString() == str) {
            LogHelper.logEvent("DEFAULT_WORD_SEARCH", "content", str)
        }
        hideKeyboard()

        if (searchListFragment == null) {
            searchListFragment = TopicSearchListFragment.newInstance(str)
            fragmentManager.beginTransaction().apply {
                replace(R.id.fl_topic_search, searchListFragment!!, TOPIC_SEARCH_LIST_FRAGMENT)
                addToBackStack(HOT_HISTORY_TOPIC_FRAGMENT_TAG)
                commit()
            }
        } else {
            searchListFragment!!.refreshSearch(str)

        }
        addHistory(SearchHistoryItem(str))
    }

    /**
     * Overwrites the preference with an empty JSON list, so the next `loadHistory` adds nothing.
     */
    fun clearHistory() {
        historyList.clear()
        PreferenceUtils.setString(CommonPreference.HISTORICAL_INQUIRY_SEARCH, Gson().toJson(historyList))
    }

    /**
     * With no default word, the layout's hint is kept and the icon is hidden. Otherwise the hint
     * is replaced and the icon is shown even though the box is still empty.
     */
    private fun updateHintAndDelete() {
        if (TextUtils.isEmpty(defaultWord)) {
            wordDel.setVisibility(View.GONE)
        } else {
            wordEt.hint = defaultWord
            wordDel.setVisibility(View.VISIBLE)
        }
    }

    private fun bindListeners() {
        wordDel.setOnClickListener(OnClearClickListener(this))
        cancelBtn.setOnClickListener(OnCancelClickListener(this))
        wordEt.addTextChangedListener(SearchTextWatcher(this))
        wordEt.setOnEditorActionListener(OnSearchEditorActionListener(this))
        wordEt.setClipListener(ClipboardPasteListener(activity = this))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        searchListFragment = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_topic_search)

        fragmentManager = supportFragmentManager
        defaultWord = intent.getStringExtra(INPUT_DEFAULT_SEARCH) ?: ""
        updateHintAndDelete()
        bindListeners()
        // History is read before any fragment is added.
        loadHistory()
        if (null == savedInstanceState) {
            showHotHistoryFragment()
        } else {
            // On recreation the fragments come back with the saved state, so they are found again
            // by tag instead of being added a second time. Either one may be null if it was not
            // present.
            hotHistoryFragment = supportFragmentManager.findFragmentByTag(HOT_HISTORY_TOPIC_FRAGMENT_TAG) as? HotAndHistoryTopicFragment
            searchListFragment = supportFragmentManager.findFragmentByTag(TOPIC_SEARCH_LIST_FRAGMENT) as? TopicSearchListFragment
        }
    }

    companion object {
        private const val HOT_HISTORY_TOPIC_FRAGMENT_TAG: String = "HOT_HISTORY_TOPIC_FRAGMENT"
        const val TOPIC_SEARCH_LIST_FRAGMENT: String = "TOPIC_SEARCH_LIST_FRAGMENT"
        const val INPUT_DEFAULT_SEARCH: String = "INPUT_DEFAULT_SEARCH"

        fun createIntent(context: Context?, defaultSearch: String): Intent =
            Intent(context, TopicSearchActivity::class.java).putExtra(INPUT_DEFAULT_SEARCH, defaultSearch)
    }

    /**
     * Empties the box and hides the icon. When the back stack holds more than one entry, it calls
     * `popBackStack` with the hot-history tag and 0, and prints and ignores any exception.
     */
    private class OnClearClickListener(val activity: TopicSearchActivity) : View.OnClickListener {
        override fun onClick(v: View) {
            activity.wordEt.setText("")
            activity.wordDel.visibility = View.GONE
            if (activity.fragmentManager.backStackEntryCount > 1) {
                try {
                    activity.fragmentManager.popBackStack(HOT_HISTORY_TOPIC_FRAGMENT_TAG, 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private class OnCancelClickListener(val activity: TopicSearchActivity) : View.OnClickListener {
        override fun onClick(v: View) {
            LogHelper.logEvent("SEARCH_CANCEL_CLICK")
            activity.finish()
        }
    }

    class SearchTextWatcher(val activity: TopicSearchActivity) : TextWatcher {

        override fun afterTextChanged(s: Editable) {

        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        /**
         * Keeps the cursor at the end after every change, including the `setText` in `search`. The
         * delete icon shows only while the box holds text.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (!TextUtils.isEmpty(s)) {
                activity.wordEt.setSelection(s.length)
                activity.wordDel.visibility = View.VISIBLE
            } else {
                activity.wordDel.visibility = View.GONE
            }
        }

    }

    class OnSearchEditorActionListener(
        val activity: TopicSearchActivity
    ) : TextView.OnEditorActionListener {

        /**
         * Acts only on the search action and returns true to consume it; any other action returns
         * false. An empty box searches the hint instead: with hint "x", it runs `search("x")`,
         * which logs the default-word event.
         */
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val searchStr = activity.wordEt.text.toString()
                if (!TextUtils.isEmpty(searchStr)) {
                    activity.search(searchStr)
                } else {
                    activity.search(activity.wordEt.hint.toString())
                }
                return true
            }
            return false
        }
    }

    class ClipboardPasteListener(val activity: TopicSearchActivity) : ClipActionListener {
        override fun onSelectAll() {

        }

        override fun onCut() {
        }

        /**
         * Replaces the first clip with its text trimmed and with carriage returns, newlines and
         * tabs removed. For example, " a\nb " becomes "ab". A clip without text is left as it is.
         */
        override fun onPaste() {
            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = clipboard.primaryClip
            if (clipData != null) {
                val item = clipData.getItemAt(0)
                // Non-text clips (e.g. URIs or intents) have no text to clean up
                val str = item.text ?: return
                clipboard.text = str.trim().toString().replace("\r", "").replace("\n", "").replace("\t", "")
            }
        }

        override fun onCopy() {
        }

        /**
         * A plain-text paste gets the same clean-up as a paste.
         */
        override fun onPasteAsPlainText() {
            onPaste()
        }
    }
}
