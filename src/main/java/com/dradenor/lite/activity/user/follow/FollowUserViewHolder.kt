/*
 * Caches the avatar, name, positional-titles and follow views of one user row, looked up once when
 * the holder is built, and keeps itemView as a property.
 */
package com.dradenor.lite.activity.user.follow

import android.view.View
import android.widget.TextView
import com.baidu.homework.adapter.ViewHolder
import com.dradenor.lite.widget.NoDecorAvatarView
import gbxh.zyb.lite.R

class FollowUserViewHolder(val itemView: View) : ViewHolder {
    val avatarView: NoDecorAvatarView = itemView.findViewById(R.id.mfu_item_avatar)
    val nameView: TextView = itemView.findViewById(R.id.mfu_item_name)
    val positionalTitlesView: TextView = itemView.findViewById(R.id.mfu_item_positional_titles)
    val followView: TextView = itemView.findViewById(R.id.mfu_item_follow)
}
