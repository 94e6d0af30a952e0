/*
 * Holds the word view of one search-history row of HistoryTopicAdapter.
 */
package com.dradenor.lite.activity.interlocution

import android.widget.TextView
import com.baidu.homework.adapter.CommonViewHolder

class HistoryTopicViewHolder(adapter: HistoryTopicAdapter) : CommonViewHolder {
    lateinit var topicName: TextView
}
