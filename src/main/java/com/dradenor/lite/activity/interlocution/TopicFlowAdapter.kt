/*
 * Turns each recommended discussion into a chip for a FlowLayout. getView inflates a fresh item
 * layout on every call without attaching it to the parent, then sets the button text to the
 * discussion name of the passed item.
 */
package com.dradenor.lite.activity.interlocution

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.dradenor.lite.common.net.model.v1.DiscussRecommend
import com.dradenor.lite.widget.flow.FlowAdapter
import com.dradenor.lite.widget.flow.FlowLayout
import gbxh.zyb.lite.R

class TopicFlowAdapter(datas: List<DiscussRecommend.ListItem>) : FlowAdapter<DiscussRecommend.ListItem>(datas) {

    override fun getView(parent: FlowLayout, position: Int, t: DiscussRecommend.ListItem): View {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.follow_recommend_topic_item, parent, false)
        val btn = layout.findViewById<TextView>(R.id.topic_follow_btn)
        btn.setText(t.discussName)
        return layout
    }
}
