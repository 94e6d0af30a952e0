/*
 * Shows a fixed list of article search results as rows and marks the current search keyword in red
 * in each title. HolderAdapter builds a TopicSearchViewHolder for each new row view through
 * createViewHolder, then fills it per position through bindItem. bindItem reads keyWord each time
 * a row is bound, so a keyword given to setKeyWord appears only on rows bound after that call.
 */
package com.dradenor.lite.activity.interlocution

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.View

import com.baidu.homework.adapter.HolderAdapter
import com.dradenor.lite.common.net.model.v1.ArticleSearch

import gbxh.zyb.lite.R

class TopicSearchAdapter(context: Context, private val mSearchData: List<ArticleSearch.ListItem>) :
    HolderAdapter<ArticleSearch.ListItem, TopicSearchViewHolder>(context, R.layout.topic_search_list_item_layout) {
    private var keyWord: String = ""

    fun setKeyWord(search: String) {
        keyWord = search
    }

    // Wraps every occurrence of the keyword in a red font tag
    @Suppress("DEPRECATION")
    private fun highlightKeyword(info: String, keyWord: String): Spanned {
        // API 24 and later take the flags overload with FROM_HTML_MODE_LEGACY; older versions use
        // the deprecated one-argument form, which is why the warning is suppressed.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // replace matches literally and is case-sensitive, so "Java Java" with keyword "Java"
            // gets two font tags, while "java" gets none.
            Html.fromHtml(info.replace(keyWord, "<font color=\"#ff0033\">$keyWord</font>"), Html.FROM_HTML_MODE_LEGACY)
        } else
            Html.fromHtml(info.replace(keyWord, "<font color=\"#ff0033\">$keyWord</font>"))
    }

    override fun createViewHolder(view: View, type: Int): TopicSearchViewHolder {
        val viewHolder = TopicSearchViewHolder(this)
        viewHolder.title = view.findViewById(R.id.topic_title)
        viewHolder.description = view.findViewById(R.id.topic_description)
        viewHolder.pageView = view.findViewById(R.id.topic_pageView)
        viewHolder.favorNum = view.findViewById(R.id.topic_favorNum)
        return viewHolder
    }

    /**
     * The index must lie in 0 until getCount(); any other value makes the list throw
     * IndexOutOfBoundsException.
     */
    fun getSearchItem(i: Int): ArticleSearch.ListItem {
        return mSearchData[i]
    }

    override fun getItem(i: Int): Any {
        return getSearchItem(i)
    }

    override fun getCount(): Int {
        return mSearchData.size
    }

    override fun bindItem(i: Int, viewHolder: TopicSearchViewHolder, item: ArticleSearch.ListItem) {
        val title = item.title
        viewHolder.title.text = highlightKeyword(title, keyWord)
        viewHolder.description.text = item.descriptionStr
        // The counts are shown with a fixed suffix, so pageView 12 renders as "12浏览" and favorNum
        // 3 as "3赞".
        viewHolder.pageView.text = "${item.pageView}浏览"
        viewHolder.favorNum.text = "${item.favorNum}赞"
    }
}
