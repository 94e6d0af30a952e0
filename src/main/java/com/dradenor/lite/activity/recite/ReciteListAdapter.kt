/*
 * Binds recite article list items to rows that show the title in 《》 brackets, the author, a brief
 * text and an optional dynasty. createViewHolder looks up each row's views once, and bindItem
 * fills them for each position. Count and items come straight from the list passed to the
 * constructor.
 */
package com.dradenor.lite.activity.recite

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.baidu.homework.adapter.HolderAdapter
import com.baidu.homework.adapter.ViewHolder
import com.dradenor.lite.common.net.model.v1.ReciteArticleList
import gbxh.zyb.lite.R

class ReciteListAdapter(context: Context, private var mData: List<ReciteArticleList.ListItem>) : HolderAdapter<ReciteArticleList.ListItem, ReciteListAdapter.ArticleViewHolder>(context, R.layout.recite_list_item) {

    /**
     * Holds the row's views so they are not looked up again each time the row is bound.
     */
    class ArticleViewHolder : ViewHolder {
        lateinit var titleView: TextView
        lateinit var dynastyContainer: View
        lateinit var dynastyView: TextView
        lateinit var authorView: TextView
        lateinit var briefView: TextView
    }

    override fun bindItem(i: Int, holder: ArticleViewHolder, item: ReciteArticleList.ListItem) {
        holder.titleView.text = "《${item.title}》"
        // An empty or null dynasty hides its whole container, and VISIBLE is set again in the
        // other branch because rows are reused.
        if (TextUtils.isEmpty(item.dynasty)) {
            holder.dynastyContainer.visibility = View.GONE
        } else {
            holder.dynastyContainer.visibility = View.VISIBLE
            holder.dynastyView.text = item.dynasty

        }
        holder.authorView.text = item.authorName
        holder.briefView.text = item.brief
    }

    override fun getCount(): Int {
        return mData.size
    }

    /**
     * Returns the same object as getListItem, typed as Any.
     */
    override fun getItem(i: Int): Any {
        return getListItem(i)
    }

    fun getListItem(i: Int): ReciteArticleList.ListItem {
        // Throws for an index outside mData, and callers must keep i below getCount.
        return mData[i]
    }

    /**
     * All five fields are set here, since they are lateinit and bindItem reads them without
     * checks.
     */
    override fun createViewHolder(view: View, i: Int): ArticleViewHolder {
        val holder = ArticleViewHolder()
        holder.titleView = view.findViewById<TextView>(R.id.recite_list_item_title)
        holder.dynastyView = view.findViewById<TextView>(R.id.recite_list_item_dynasty)
        holder.dynastyContainer = view.findViewById(R.id.recite_list_item_dynasty_container)
        holder.authorView = view.findViewById<TextView>(R.id.recite_list_item_author)
        holder.briefView = view.findViewById<TextView>(R.id.recite_list_item_brief)
        return holder
    }
}
