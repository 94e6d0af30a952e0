/*
 * Shows one titled card per text, each with a flow of word tags, and tracks the deselected words
 * in mUnSelectList, a single list of word ids shared by all cards. Every WordTagAdapter receives
 * that same list object, so tag colors follow it directly. Tag clicks and selectAllOrClear change
 * it and refresh the views, and clicks also tell listener. Ids are compared across all texts, so
 * an id present in two texts toggles in both.
 */
package com.dradenor.lite.activity.dictation

import android.content.Context
import android.view.View
import android.widget.TextView

import com.baidu.homework.adapter.ViewHolder
import com.baidu.homework.adapter.ViewHolderAdapter
import com.dradenor.lite.common.net.model.v1.DictationTextWords
import com.dradenor.lite.widget.flow.FlowLayout
import com.dradenor.lite.widget.flow.TagFlowLayout
import com.dradenor.lite.widget.flow.TagItemClickListener

import gbxh.zyb.lite.R

class DictationWordListAdapter(context: Context, mData: MutableList<DictationTextWords.ListItem>) : ViewHolderAdapter(context, R.layout.dictation_word_list_item) {
    var listener: SelectionListener? = null
    private val mUnSelectList: MutableList<String> = mutableListOf<String>()

    private var mData: MutableList<DictationTextWords.ListItem>

    init {
        this.mData = mData
    }

    override fun createViewHolder(view: View, viewType: Int): ViewHolder? {
        return createWordViewHolder(view, viewType)
    }

    fun getItemAt(position: Int): DictationTextWords.ListItem {
        return mData[position]
    }

    override fun bindViewHolder(position: Int, holder: ViewHolder?, item: Any) {
        bindWordItem(position, holder as DictationViewHolder, item as DictationTextWords.ListItem)
    }

    protected fun bindWordItem(position: Int, holder: DictationViewHolder, item: DictationTextWords.ListItem) {
        holder.title.text = item.textName
        // A recycled holder keeps its WordTagAdapter and only swaps in the new words, so each
        // holder creates its tag adapter once.
        if (holder.listener == null) {
            val tagAdapter = WordTagAdapter(item.words, mUnSelectList)
            holder.listener = tagAdapter
            holder.tagFlow.setAdapter(holder.listener!!)
        } else {
            holder.listener!!.setData(item.words)
        }
        // Replaced on every bind so the click handler refers to the item this holder now shows.
        holder.tagFlow.setOnTagClickListener(WordTagClickListener(this, item, holder))
    }

    protected fun createWordViewHolder(view: View, viewType: Int): DictationViewHolder {
        val wordViewHolder = DictationViewHolder()
        wordViewHolder.title = view.findViewById<TextView>(R.id.dictation_word_item_title)
        wordViewHolder.tagFlow = view.findViewById<TagFlowLayout>(R.id.dictation_word_item_tag_flow)

        return wordViewHolder
    }

    class WordTagClickListener(private val adapter: DictationWordListAdapter, private val item: DictationTextWords.ListItem, private val holder: DictationViewHolder) : TagItemClickListener {
        override fun onTagClick(view: View, position: Int, parent: FlowLayout): Boolean {
            // Out-of-range positions are consumed with no change.
            if (item.words.size <= position || position < 0) return true
            val word = item.words.get(position)

            // 处理选择状态
            if (adapter.mUnSelectList.contains(word.wordId)) {
                adapter.mUnSelectList.remove(word.wordId)

            } else {
                adapter.mUnSelectList.add(word.wordId)
            }

            holder.listener?.notifyDataChanged()
            // Hands over mUnSelectList itself, so the receiver holds the live list.
            adapter.listener?.onSelectionChanged(adapter.mUnSelectList)

            return true
        }
    }

    fun selectAllOrClear(selectedCount: Int): Int {
        // Toggles between all and none: with nothing deselected it adds every word id of every
        // text, once each, and otherwise it empties the list.
        if (mUnSelectList.size == 0) {
            for (item in mData) {
                for(words in item.words){
                    if (!mUnSelectList.contains(words.wordId)) mUnSelectList.add(words.wordId)
                }
            }
        } else {
            mUnSelectList.clear()
        }
        notifyDataSetChanged()
        // For a caller total of 10, marking all returns 10 - 10 = 0 and clearing returns 10 - 0 =
        // 10.
        return selectedCount - mUnSelectList.size
    }

    fun getSelectedCount(): Int {
        return mUnSelectList.size
    }

    fun getUnselectedWords() : ArrayList<DictationTextWords.ListItem.WordsItem>{
        val result = arrayListOf<DictationTextWords.ListItem.WordsItem>()
        mData.forEach { words ->
            words.words.forEach { words ->
                if (!mUnSelectList.contains(words.wordId)) {
                    result.add(words)
                }
            }
        }
        return result
    }

    override fun getItem(index: Int): Any {
        return getItemAt(index)
    }

    override fun getCount(): Int {
        return mData.size
    }


}
