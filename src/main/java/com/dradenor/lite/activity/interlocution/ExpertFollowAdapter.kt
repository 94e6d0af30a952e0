/*
 * Shows a list of recommended experts, each with avatar, name, optional tag and a follow button,
 * and lets the user follow or unfollow them. bindItem fills an ExpertViewHolder, posts a runnable
 * that caps the name width once the row is measured, and styles the button from followedUids. A
 * click goes through the hosting BaseActivity's performAction and then posts AddAttention or
 * DelAttention. The matching listener clears that request's pending flag; on success it also
 * updates followedUids and calls notifyDataSetChanged, so every row rebinds with the new button
 * state.
 */
package com.dradenor.lite.activity.interlocution

import android.content.Context
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.baidu.homework.base.ActionCallback
import com.baidu.homework.base.BaseHolderAdapter
import com.baidu.homework.base.ItemViewHolder
import com.baidu.homework.common.net.ErrorListener
import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError
import com.baidu.homework.common.net.SuccessListener
import com.baidu.homework.common.ui.util.ScreenUtil
import com.dradenor.lite.activity.base.BaseActivity
import com.dradenor.lite.base.BaseApplication
import com.dradenor.lite.common.net.model.v1.AddAttention
import com.dradenor.lite.common.net.model.v1.DelAttention
import com.dradenor.lite.common.net.model.v1.ExpertRecommend
import com.dradenor.lite.utils.ShapeStyle
import com.dradenor.lite.utils.ToastUtil
import com.dradenor.lite.utils.setShapeBackground
import gbxh.zyb.lite.R

class ExpertFollowAdapter(context: Context, mData: List<ExpertRecommend.ListItem>) : BaseHolderAdapter(context, R.layout.my_follow_user_item) {

    /**
     * Holds the list given to the constructor, and count and items are read from it on each call.
     */
    private var items: List<ExpertRecommend.ListItem>

    // Fixed width taken off the row width when limiting the name's width
    private val reservedWidth = ScreenUtil.dp2px(165)
    /**
     * Uids followed through this adapter. It starts empty, so every row shows the unfollowed style
     * until an AddAttention succeeds.
     */
    private val followedUids = mutableListOf<Int>()

    /**
     * Each flag allows one request of its kind in flight, and a repeated click of that kind is
     * dropped. The add and delete requests are guarded separately.
     */
    private var delPending = false
    private var addPending = false

    init {
        items = mData
    }

    override fun createViewHolder(view: View?, viewType: Int): ItemViewHolder? {
        return newViewHolder(view, viewType)
    }

    override fun getCount(): Int = items.size
    override fun getItem(position: Int): Any = getItemData(position)
    fun getItemData(position: Int): ExpertRecommend.ListItem = items[position]

    /**
     * Only empties the set; rows keep their followed look until the caller triggers a rebind.
     */
    fun clearFollowedUids() {
        followedUids.clear()
    }

    override fun bindView(position: Int, holder: ItemViewHolder?, item: Any?) {
        bindItem(position, holder as ExpertViewHolder?, item as ExpertRecommend.ListItem?)
    }

    protected fun bindItem(position: Int, holder: ExpertViewHolder?, item: ExpertRecommend.ListItem?) {
        if (holder != null && item != null) {
            holder.avatarView.bind(item.avatar)
            holder.nameView.text = item.followName
            if (TextUtils.isEmpty(item.tagOutter)) {
                holder.tagView.visibility = View.GONE
            } else {
                holder.tagView.visibility = View.VISIBLE
                holder.tagView.text = item.tagOutter
                ShapeStyle.setShapeBackground(holder.tagView, item.tagColor)
            }
            // Posted rather than run now because the row and tag widths are only known after
            // layout.
            holder.nameView.post(NameMaxWidthRunnable(holder, this))
            if (followedUids.contains(item.followUid)) {
                holder.followView.setText(R.string.followed)
                holder.followView.setTextColor(ContextCompat.getColor(context, R.color.p_wz_3))
                holder.followView.setBackgroundResource(R.drawable.follow_recommend_follow_bg)
            } else {
                holder.followView.setText(R.string.follow)
                holder.followView.setTextColor(ContextCompat.getColor(context, R.color.main_color))
                holder.followView.setBackgroundResource(R.drawable.follow_recommend_no_follow_bg)
            }
            // A new listener is set on every bind so it refers to the item now shown in this
            // recycled row.
            holder.followView.setOnClickListener(FollowClickListener(item, this))
        }
    }

    protected fun newViewHolder(view: View?, viewType: Int): ExpertViewHolder? =
            if (view != null) ExpertViewHolder(view) else null

    // Limits the name's width to what the row leaves after the reserved width and the tag
    class NameMaxWidthRunnable(private val holder: ExpertViewHolder, private val adapter: ExpertFollowAdapter?) : Runnable {
        override fun run() {
            val tagWidth = if (holder.tagView.visibility == View.VISIBLE) holder.tagView.width else 0
            // Example: a 1080 px row, reservedWidth of 495 px (165 dp at density 3) and a visible
            // 120 px tag give a name limit of 1080 - 495 - 120 = 465 px. A hidden tag counts as 0.
            val maxWidth = holder.itemView.width - adapter!!.reservedWidth - tagWidth
            holder.nameView.maxWidth = maxWidth
        }
    }

    private fun addFollow(uid: Int) {
        // The listeners reset this flag when the request answers, whether it succeeds or fails.
        if (addPending) {
            return
        }
        addPending = true

        val input = AddAttention.Input.buildInput(1, uid)
        Net.post(context, input, AddAttentionSuccessListener(this, uid), AddAttentionErrorListener(this))
    }

    class AddAttentionSuccessListener(private val adapter: ExpertFollowAdapter?, private val uid: Int) : SuccessListener<AddAttention>() {
        override fun onResponse(response: AddAttention?) {
            adapter!!.addPending = false
            adapter.followedUids.add(uid)
            adapter.notifyDataSetChanged()
        }
    }

    class AddAttentionErrorListener(private val adapter: ExpertFollowAdapter?) : ErrorListener() {
        override fun onErrorResponse(error: NetError?) {
            // Resetting the flag lets the user retry, and followedUids stays unchanged.
            adapter!!.addPending = false
            ToastUtil.showToast(BaseApplication.getApplication(),
                    BaseApplication.getApplication().getString(R.string.follow_failed), Toast.LENGTH_SHORT)
        }
    }

    private fun cancelFollow(uid: Int) {
        if (delPending) {
            return
        }
        delPending = true

        val input = DelAttention.Input.buildInput(1, uid)
        Net.post(context, input, DelAttentionSuccessListener(this, uid), DelAttentionErrorListener(this))
    }

    class DelAttentionSuccessListener(private val adapter: ExpertFollowAdapter?, private val uid: Int) : SuccessListener<DelAttention>() {
        override fun onResponse(response: DelAttention?) {
            adapter!!.delPending = false
            // remove with an Int element drops the first matching uid value, not the entry at an
            // index.
            adapter.followedUids.remove(uid)
            adapter.notifyDataSetChanged()
        }
    }

    class DelAttentionErrorListener(private val adapter: ExpertFollowAdapter?) : ErrorListener() {
        override fun onErrorResponse(error: NetError?) {
            adapter!!.delPending = false
            ToastUtil.showToast(BaseApplication.getApplication(),
                    BaseApplication.getApplication().getString(R.string.follow_cancel_failed), Toast.LENGTH_SHORT)
        }
    }

    class FollowClickListener(private val item: ExpertRecommend.ListItem, private val adapter: ExpertFollowAdapter?) : View.OnClickListener {

        override fun onClick(v: View) {
            // The toggle runs only when the adapter's context is a BaseActivity, and otherwise the
            // click has no effect. Add or cancel is decided inside the callback from followedUids
            // at that moment.
            val activity = adapter!!.context
            if (activity is BaseActivity) {
                activity.performAction(object : ActionCallback {
                    override fun onAction() {
                        if (adapter.followedUids.contains(item.followUid)) {
                            adapter.cancelFollow(item.followUid)
                        } else {
                            adapter.addFollow(item.followUid)
                        }
                    }
                })
            }
        }
    }
}
