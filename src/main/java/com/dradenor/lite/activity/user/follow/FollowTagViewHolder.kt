/*
 * Holds the tag label and follow button views of one tag row, looked up once from the item view.
 */
package com.dradenor.lite.activity.user.follow

import android.view.View
import android.widget.TextView
import com.baidu.homework.adapter.ViewHolder
import gbxh.zyb.lite.R

class FollowTagViewHolder(itemView: View) : ViewHolder {
    val tagView: TextView = itemView.findViewById(R.id.mft_item_tag)
    val followView: TextView = itemView.findViewById(R.id.mft_item_follow)
}
