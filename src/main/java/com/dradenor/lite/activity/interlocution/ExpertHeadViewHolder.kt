/*
 * Holds the avatar, name and post views of an expert header row for a RecyclerView, each looked up
 * once by id when the holder is created.
 */
package com.dradenor.lite.activity.interlocution

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.dradenor.lite.widget.NoDecorAvatarView
import gbxh.zyb.lite.R

class ExpertHeadViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
    public val avatarView: NoDecorAvatarView = itemView.findViewById(R.id.head_expert_avatar)

    public val nameView = itemView.findViewById<TextView>(R.id.head_expert_name)
    public val postView = itemView.findViewById<TextView>(R.id.head_expert_post)
}
