/*
 * Drives a two-level lesson list in which group rows and child rows share one flat mData list and
 * are told apart by whether groupInfo or childInfo is set. Choices live in selectedIds. Only
 * toggleSelection changes them, and it then rebinds every row and refreshes selectedCount.
 * bindItem reads the same map to draw check icons, and getSelectedTextIds walks mData to return
 * the chosen ids in list order. A child's parentId must equal its group's groupId for group icons
 * and group taps to cover that child.
 */
package com.dradenor.lite.activity.dictation

import android.annotation.SuppressLint
import android.content.Context
import android.util.SparseArray
import android.view.View

import com.baidu.homework.adapter.ViewHolder
import com.baidu.homework.adapter.ViewHolderAdapter

import gbxh.zyb.lite.R

/**
 * Description : 课次列表课次数据适配器
 */
class DictationListAdapter(context: Context, mData: MutableList<ListItemInfo>) : ViewHolderAdapter(context, intArrayOf(0, R.layout.dictation_list_item_group), intArrayOf(1, R.layout.dictation_list_item_child)) {
    /**
     * Holds lists of chosen text ids, keyed by groupId for group rows and by parentId for child
     * rows; a key can remain with an empty list after being cleared.
     */
    private val selectedIds = SparseArray<MutableList<Int>>()
    private var mData: MutableList<ListItemInfo>

    /*已选取的数量*/
    private var selectedCount: Int = 0

    init {
        this.mData = mData
    }

    override fun createViewHolder(view: View, viewType: Int): ViewHolder? {
        when (viewType) {
            0 -> {
                val groupViewHolder = GroupViewHolder()
                groupViewHolder.groupSpace = view.findViewById(R.id.dictation_list_item_group_space)
                groupViewHolder.groupName = view.findViewById(R.id.dictation_list_item_group_name)
                groupViewHolder.groupCheck = view.findViewById(R.id.dictation_list_item_group_check)
                return groupViewHolder
            }
            1 -> {
                val childViewHolder = ChildViewHolder()
                childViewHolder.childName = view.findViewById(R.id.dictation_list_item_child_name)
                childViewHolder.childCheck = view.findViewById(R.id.dictation_list_item_child_check)
                return childViewHolder
            }
            else -> return null
        }
    }

    fun getListItem(position: Int): ListItemInfo {
        return mData[position]
    }

    @SuppressLint("WrongConstant")
    protected fun bindItem(position: Int, holder: ViewHolder?, item: ListItemInfo) {
        val itemType = getItemViewType(position)
        when (itemType) {
            0 -> {
                val groupViewHolder = holder as GroupViewHolder
                //第一项隐藏课次分割线
                groupViewHolder.groupSpace.visibility = if (position == 0) View.GONE else View.VISIBLE
                item.groupInfo?.run {
                    groupViewHolder.groupName.setText(groupName)
                    //　当前是否全部选了
                    val currentSelected = selectedIds[groupId]
                    // A group shows as fully chosen when its stored list is as long as
                    // childIdList: 3 of 3 gives the checked icon, while 2 of 3 or no entry gives
                    // the normal one.
                    if (currentSelected != null && currentSelected.size == childIdList.size) {
                        groupViewHolder.groupCheck.setImageResource(R.drawable.dictation_item_text_checked)
                    } else {
                        groupViewHolder.groupCheck.setImageResource(R.drawable.dictation_item_text_normal)
                    }
                }
            }

            1 -> {
                val childViewHolder = holder as ChildViewHolder
                item.childInfo?.run {
                    childViewHolder.childName.setText(itemInfo.name)
                    // A child is checked only if its textId sits in the list stored under its
                    // parentId.
                    val currentSelected = selectedIds[parentId]
                    if (currentSelected != null && currentSelected.contains(itemInfo.textId)) {
                        childViewHolder.childCheck.setImageResource(R.drawable.dictation_item_text_checked)
                    } else {
                        childViewHolder.childCheck.setImageResource(R.drawable.dictation_item_text_normal)
                    }
                }
            }
        }
    }

    /*返回已选的textId*/
    fun getSelectedTextIds(): ArrayList<Int> {
        val result: ArrayList<Int> = arrayListOf()
        for (listItem in mData) {
            /*取满最大值, 停止*/
            if (result.size == selectedCount) {
                // selectedCount is the total from the last toggleSelection, so the walk ends once
                // that many ids are found; while it is 0 an empty list comes back at once.
                break
            }
            /*只考虑子项的情况*/
            listItem.childInfo?.apply {
                val currentSelectedIds = selectedIds[parentId]
                currentSelectedIds?.apply {
                    if (contains(itemInfo.textId)) {
                        result.add(itemInfo.textId)
                    }
                }
            }
        }
        return result

    }

    /**
     * 选中或取消
     * @return 返回当前的选择数量
     */
    fun toggleSelection(position: Int): Int {
        val size = mData.size
        // An out-of-range position changes nothing and skips the rebind, but the count below is
        // still recomputed and returned.
        if (position >= 0 && size > position) {
            val item = mData[position]
            item.groupInfo?.apply {
                // 全选/反选
                val selected = selectedIds[groupId]
                // Anything short of a full group selects all of it. With 3 children and 2 chosen,
                // the list becomes all 3; tapping again at 3 of 3 clears it to 0.
                if (selected == null || selected.size != childIdList.size) {
                    val currentSelected = selectedIds[groupId]
                    if (currentSelected == null) {
                        selectedIds.put(groupId, ArrayList())
                    }
                    selectedIds[groupId]?.apply {
                        clear()
                        addAll(childIdList)
                    }
                } else {
                    selected.clear()
                }
            } ?: item.childInfo?.apply {
                val selected = selectedIds[parentId]
                if (selected != null && selected.contains(itemInfo.textId)) {
                    selected.remove(itemInfo.textId)
                } else {
                    var currentSelected = selectedIds[parentId]
                    if (currentSelected == null) {
                        selectedIds.put(parentId, ArrayList())
                    }
                    currentSelected = selectedIds[parentId]
                    currentSelected?.add(itemInfo.textId)
                }
            }

            // Rebinds everything, since a group tap changes all its child icons and a child tap
            // can change the group icon.
            notifyDataSetChanged()
        }

        var sum = 0
        // Adds up list sizes across all groups: lists of 2 and 3 give 5, and cleared lists add 0.
        for (index in 0 until selectedIds.size()) {
            /*累加选中的数量*/
            sum += selectedIds.valueAt(index)?.size ?: 0
        }
        selectedCount = sum
        return sum
    }

    override fun bindViewHolder(position: Int, holder: ViewHolder?, item: Any) {
        bindItem(position, holder, item as ListItemInfo)
    }


    override fun getItem(index: Int): Any {
        return getListItem(index)
    }

    override fun getCount(): Int {
        return mData.size
    }

    /**
     * Returns 0 for groups and 1 for children, the types createViewHolder builds; a row with
     * neither falls back to the base type.
     */
    override fun getItemViewType(position: Int): Int {
        val item = mData[position]
        item.run {
            if (groupInfo != null) {
                return 0
            } else if (childInfo != null) {
                return 1
            }
        }
        return super.getItemViewType(position)
    }

    companion object
}
