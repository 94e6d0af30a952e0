/*
 * Holds the four child views of one expert row, each looked up once by id. ExpertFollowAdapter
 * fills them and NameMaxWidthRunnable measures itemView.
 */
package com.dradenor.lite.activity.interlocution

import android.view.View
import android.widget.TextView
import com.baidu.homework.base.ItemViewHolder
import com.dradenor.lite.widget.NoDecorAvatarView
import gbxh.zyb.lite.R

class ExpertViewHolder(val itemView: View) : ItemViewHolder {
    public val avatarView: NoDecorAvatarView =   itemView.findViewById(R.id.mfu_item_avatar)
    public val nameView: TextView =  itemView.findViewById(R.id.mfu_item_name)
    public val tagView: TextView =  itemView.findViewById(R.id.mfu_item_positional_titles)
    public val followView: TextView = itemView.findViewById(R.id.mfu_item_follow)
}
