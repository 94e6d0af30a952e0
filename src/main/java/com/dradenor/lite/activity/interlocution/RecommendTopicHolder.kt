/*
 * Holds the close icon, tag flow and change topic views of a recommended topics row, each found
 * once by id. A null view leaves them null. The fields are val, so they never change after
 * construction.
 */
package com.dradenor.lite.activity.interlocution

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.baidu.homework.adapter.ItemViewHolder
import com.dradenor.lite.widget.flow.TagFlowLayout

import gbxh.zyb.lite.R

class RecommendTopicHolder(view: View?) : ItemViewHolder {
    val closeIcon: ImageView? = view?.let { it.findViewById<View>(R.id.close_recommend_topic) as ImageView }
    val recommendTagFlow: TagFlowLayout? = view?.let { it.findViewById<View>(R.id.recommend_topic_tag_flow) as TagFlowLayout }
    val changeTopicLayout: LinearLayout? = view?.let { it.findViewById<View>(R.id.change_other_topic) as LinearLayout }
}
