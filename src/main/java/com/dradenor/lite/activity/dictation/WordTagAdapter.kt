/*
 * Builds one tag view per word for a flow layout and styles each tag from the deselected-id list
 * it is given.
 */
package com.dradenor.lite.activity.dictation

import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.dradenor.lite.common.net.model.v1.DictationTextWords
import com.dradenor.lite.widget.flow.FlowLayout
import com.dradenor.lite.widget.flow.FlowAdapter

import gbxh.zyb.lite.R

/**
 * mUnSelectList is stored as the reference passed in, so changes made by its owner show on the
 * next tag rebuild.
 */
class WordTagAdapter(datas: List<DictationTextWords.ListItem.WordsItem>, private val mUnSelectList: MutableList<String>) : FlowAdapter<DictationTextWords.ListItem.WordsItem>(datas) {
    override fun getView(parent: FlowLayout, position: Int, item: DictationTextWords.ListItem.WordsItem): View {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.dictation_word_tag_item, parent,false)
        val itemTagTv = itemView.findViewById<TextView>(R.id.dictation_word_tag_text)
        itemTagTv.text = item.wordInfo

        // Each call inflates a fresh view, so both looks are set here: a deselected word gets the
        // normal background and faded text, and any other word gets the selected background and
        // main color.
        if (mUnSelectList.contains(item.wordId)) {
            //取消的状态
            itemView.setBackgroundResource(R.drawable.dictation_word_tag_normal_bg)
            itemTagTv.setTextColor(ContextCompat.getColor(parent.context, R.color.black_30))
        } else {
            //选中的状态
            itemView.setBackgroundResource(R.drawable.dictation_word_tag_select_bg)
            itemTagTv.setTextColor(ContextCompat.getColor(parent.context, R.color.main_color))
        }
        return itemView
    }
}
