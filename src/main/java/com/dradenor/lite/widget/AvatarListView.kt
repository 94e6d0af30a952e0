/*
 * Shows a row of overlapping avatar images and reuses existing child views where it can.
 * setAvatars makes the child count match the list and binds each child to its index and URL
 * through bindItem, which positions the child by index and loads its image.
 */
package com.dradenor.lite.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.baidu.homework.common.ui.util.ScreenUtil
import com.dradenor.lite.utils.AvatarUtils
import gbxh.zyb.lite.R

class AvatarListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    fun setAvatars(avatars:List<String>?) {
        // A null or empty list clears all children and hides the view, so it takes no space.
        if (avatars == null || avatars.isEmpty()) {
            removeAllViews()
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            val count = avatars.size
            // This count is read once, before any add or remove. The branches and the trim below
            // therefore use the old count.
            val childCount = childCount
            if (childCount == 0) {
                for (i in 0 until count) {
                    val v = createItemView()
                    bindItem(v, i, avatars[i])
                    addView(v)
                }
            } else if (childCount >= count) {
                for (i in 0 until count) {
                    val v = getChildAt(i)
                    bindItem(v, i, avatars[i])
                }
            } else if (childCount < count) {
                for (i in 0 until count) {
                    val v = if (i < childCount) {
                        getChildAt(i)
                    } else {
                        createItemView()
                    }
                    bindItem(v, i, avatars[i])
                    // Only views from createItemView have no parent here, so reused children are
                    // never added twice.
                    if(v.parent == null) {
                        addView(v)
                    }
                }
            }
            // This removes surplus children left from a longer list. For example, with 5 children
            // and 3 avatars it removes indices 3 and 4.
            if (childCount > count) {
                removeViews(count, childCount - count)
            }

        }
        invalidate()
    }

    private fun createItemView(): View {
        return LayoutInflater.from(context).inflate(R.layout.avatar_list_item_view, this, false)
    }

    private fun bindItem(item: View?, position: Int, avatar: String) {
        // The item layout's root must be a NoDecorAvatarView, otherwise this cast throws
        // ClassCastException.
        item as NoDecorAvatarView
        val layoutParams = item.layoutParams as? FrameLayout.LayoutParams ?: FrameLayout.LayoutParams(ScreenUtil.dp2px(25f), ScreenUtil.dp2px(25f))
        // Each item moves right by one item width minus 5dp, so neighbours overlap by about 5dp.
        // With 25dp items the third item starts about 40dp in.
        layoutParams.leftMargin = position * (layoutParams.width - ScreenUtil.dp2px(5))
        item.layoutParams = layoutParams
        item.bind(AvatarUtils.toUrl(avatar))
    }
}
