/*
 * Shows search-history words in a list through `CommonAdapter`, inflating one row layout per item.
 * The list is held by reference, not copied.
 */
package com.dradenor.lite.activity.interlocution

import android.content.Context
import android.view.View
import android.widget.TextView
import com.baidu.homework.adapter.CommonAdapter
import com.baidu.homework.adapter.CommonViewHolder
import gbxh.zyb.lite.R

class HistoryTopicAdapter(context: Context, private val items: List<SearchHistoryItem>) : CommonAdapter(context, R.layout.topic_search_history_iten_layout) {

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(p: Int): Any {
        return items[p]
    }

    fun getHistoryItem(p: Int): SearchHistoryItem {
        return items[p]
    }

    override fun onCreateViewHolder(view: View, viewType: Int): CommonViewHolder = createViewHolder(view, viewType)

    /**
     * Casts the generic holder and data to the history types. This works because
     * `onCreateViewHolder` always returns a `HistoryTopicViewHolder`.
     */
    override fun onBindView(position: Int, holder: CommonViewHolder, data: Any) {
        bindHistoryItem(position, holder as HistoryTopicViewHolder, data as SearchHistoryItem)
    }

    protected open fun bindHistoryItem(position: Int, holder: HistoryTopicViewHolder, data: SearchHistoryItem) {
        holder.topicName.text = data.word
    }

    /**
     * Builds a holder linked to this adapter and fills its `topicName` from `tv_topic_name`.
     * Subclasses may override this to find more views.
     */
    protected open fun createViewHolder(rootView: View, viewType: Int): HistoryTopicViewHolder {
        val holder = HistoryTopicViewHolder(this)
        holder.topicName = rootView.findViewById<View>(R.id.tv_topic_name) as TextView
        return holder
    }
}
