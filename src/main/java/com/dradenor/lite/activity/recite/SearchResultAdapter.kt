/*
 * Shows article search results in a list, one row per item of mData. Each row shows title, author
 * and brief, with occurrences of mKeyword highlighted. newHolder looks up the row's three
 * TextViews once; bindItem fills them on each bind. mKeyword is read at bind time, so changing it
 * affects only rows bound afterwards.
 */
package com.dradenor.lite.activity.recite

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.View
import android.widget.TextView
import com.baidu.homework.base.ViewHolder
import com.baidu.homework.base.ViewHolderAdapter
import com.dradenor.lite.common.net.model.v1.ReciteArticleSearch.ListItem
import gbxh.zyb.lite.R

class SearchResultAdapter(
    context: Context,
    private val mData: List<ListItem>,
    var mKeyword: String = ""
) : ViewHolderAdapter(context, R.layout.recite_search_item) {

    /**
     * Wraps every case-sensitive occurrence of keyword in a blue font tag and parses the result as
     * HTML, so markup already in text is also interpreted.
     */
    private fun highlight(text: String, keyword: String): Spanned {
        val text = text.replace(keyword, "<font color=\"#4386f7\">$keyword</font>")
        // API 24 and later use the flags overload; older versions fall back to the single-argument
        // fromHtml.
        if (Build.VERSION.SDK_INT >= 24) {
            return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        }
        return Html.fromHtml(text)
    }

    override fun createViewHolder(view: View, i: Int): ViewHolder? {
        return newHolder(view, i)
    }

    fun getListItem(i: Int): ListItem = mData[i]

    override fun bindViewHolder(i: Int, holder: ViewHolder?, item: Any?) {
        // Casts without checks, so a holder or item of another type throws ClassCastException.
        bindItem(i, holder as SimpleArticleViewHolder, item as ListItem)
    }

    protected fun bindItem(i: Int, holder: SimpleArticleViewHolder, item: ListItem) {
        holder.titleView.text = highlight(item.title, mKeyword)
        holder.authorView.text = highlight(item.authorName, mKeyword)
        holder.briefView.text = highlight(item.brief, mKeyword)
    }

    protected fun newHolder(view: View, i: Int): SimpleArticleViewHolder? {
        val holder = SimpleArticleViewHolder()
        holder.titleView = view.findViewById<TextView>(R.id.recite_search_item_title)
        holder.authorView = view.findViewById<TextView>(R.id.recite_search_item_author)
        holder.briefView = view.findViewById<TextView>(R.id.recite_search_item_brief)
        return holder
    }

    override fun getCount(): Int = mData.size

    override fun getItem(i: Int): Any {
        return getListItem(i)
    }
}
