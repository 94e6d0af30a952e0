/*
 * First content of TopicSearchActivity's container: the hot searches (ArticleHotSearch) as chips
 * and the activity's search history as a list with a clear control. A tap on a chip or a history
 * row searches that word through the activity.
 */
package com.dradenor.lite.activity.interlocution

import android.view.View
import android.widget.ListView
import com.baidu.homework.common.net.ErrorListener
import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.SuccessListener
import com.dradenor.lite.activity.base.BaseFragment
import com.dradenor.lite.common.net.model.v1.ArticleHotSearch
import com.dradenor.lite.widget.flow.FlowLayout
import com.dradenor.lite.widget.flow.TagFlowLayout
import com.dradenor.lite.widget.flow.TagItemClickListener
import gbxh.zyb.lite.R

class HotAndHistoryTopicFragment : BaseFragment() {

    private val hotWords = mutableListOf<ArticleHotSearch.InfoItem>()

    override fun getLayoutId(): Int = R.layout.hot_and_history_topic_fragment_layout

    /**
     * Runs each time the view is built, also when the back key returns from the results, so the
     * history adapter is made anew over the activity's live list.
     */
    override fun initViews() {
        val searchActivity = activity as TopicSearchActivity
        val root = view!!
        val hotFlow = root.findViewById<TagFlowLayout>(R.id.hot_history_hot_flow)
        val historyList = root.findViewById<ListView>(R.id.hot_history_list)
        val historyAdapter = HistoryTopicAdapter(searchActivity, searchActivity.history)
        historyList.adapter = historyAdapter
        historyList.setOnItemClickListener { _, _, position, _ ->
            searchActivity.search(historyAdapter.getHistoryItem(position).word)
        }
        root.findViewById<View>(R.id.hot_history_clear).setOnClickListener {
            searchActivity.clearHistory()
            historyAdapter.notifyDataSetChanged()
        }
        hotFlow.setOnTagClickListener(object : TagItemClickListener {
            override fun onTagClick(view: View, position: Int, parent: FlowLayout): Boolean {
                searchActivity.search(hotWords[position].content)
                return true
            }
        })
        Net.post(searchActivity, ArticleHotSearch.Input.buildInput(), object : SuccessListener<ArticleHotSearch>() {
            override fun onResponse(response: ArticleHotSearch?) {
                hotWords.clear()
                hotWords.addAll(response!!.info)
                hotFlow.setAdapter(HotSearchFlowAdapter(searchActivity, hotWords))
            }
        }, ErrorListener())
    }

    companion object {
        fun newInstance(): HotAndHistoryTopicFragment = HotAndHistoryTopicFragment()
    }
}
