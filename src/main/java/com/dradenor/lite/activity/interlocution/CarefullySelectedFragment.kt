/*
 * The 精选 page of the Q&A tab: the ranked selected answers (ArticleQuestionSelect) in a list
 * through CarefullySelectedAdapter, which gives places 1-3 their medals.
 */
package com.dradenor.lite.activity.interlocution

import android.widget.ListView
import com.baidu.homework.common.net.ErrorListener
import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.SuccessListener
import com.dradenor.lite.activity.base.BaseFragment
import com.dradenor.lite.common.net.model.v1.ArticleQuestionSelect
import gbxh.zyb.lite.R

class CarefullySelectedFragment : BaseFragment() {

    private val items = mutableListOf<ArticleQuestionSelect.ListItem>()

    override fun getLayoutId(): Int = R.layout.carefully_selected_fragment_layout

    /**
     * Runs again whenever the pager rebuilds this page's view, so the list view is looked up each
     * time rather than bound once.
     */
    override fun initViews() {
        val adapter = CarefullySelectedAdapter(context, items)
        view!!.findViewById<ListView>(R.id.carefully_selected_list).adapter = adapter
        Net.post(context, ArticleQuestionSelect.Input.buildInput(), object : SuccessListener<ArticleQuestionSelect>() {
            override fun onResponse(response: ArticleQuestionSelect?) {
                items.clear()
                items.addAll(response!!.list)
                adapter.notifyDataSetChanged()
            }
        }, ErrorListener())
    }

    companion object {
        fun createFragment(): CarefullySelectedFragment = CarefullySelectedFragment()
    }
}
