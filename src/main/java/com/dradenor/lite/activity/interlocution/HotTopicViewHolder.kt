/*
 * Looks up the hot-topic text and round icon once from the item view, so binding code can reuse
 * them without searching the view again.
 */
package com.dradenor.lite.activity.interlocution

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.dradenor.lite.widget.RoundImageView
import gbxh.zyb.lite.R

class HotTopicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val hotTopicText: TextView = itemView.findViewById<View>(R.id.tv_hot_topic) as TextView
    val hotTopicIcon: RoundImageView = itemView.findViewById<View>(R.id.iv_hot_topic) as RoundImageView
}
