/*
 * Holds the title, description, page-view and favour-count views of one TopicSearchAdapter row.
 */
package com.dradenor.lite.activity.interlocution

import android.widget.TextView
import com.baidu.homework.adapter.ViewHolder

class TopicSearchViewHolder(adapter: TopicSearchAdapter) : ViewHolder {
    lateinit var title: TextView
    lateinit var description: TextView
    lateinit var pageView: TextView
    lateinit var favorNum: TextView
}
