/*
 * Result content of TopicSearchActivity's container: the ArticleSearch results for a keyword in
 * TopicSearchAdapter rows, the keyword marked in each title. refreshSearch runs a new keyword in
 * the same list.
 */
package com.dradenor.lite.activity.interlocution

import android.os.Bundle
import android.widget.ListView
import com.baidu.homework.common.net.ErrorListener
import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.SuccessListener
import com.dradenor.lite.activity.base.BaseFragment
import com.dradenor.lite.common.net.model.v1.ArticleSearch
import gbxh.zyb.lite.R

class TopicSearchListFragment : BaseFragment() {

    private val results = mutableListOf<ArticleSearch.ListItem>()

    private lateinit var adapter: TopicSearchAdapter

    override fun getLayoutId(): Int = R.layout.topic_search_list_fragment_layout

    override fun initViews() {
        adapter = TopicSearchAdapter(requireContext(), results)
        view!!.findViewById<ListView>(R.id.topic_search_list).adapter = adapter
        load(arguments!!.getString(INPUT_KEYWORD)!!)
    }

    /**
     * The keyword is also kept in the arguments, so a rebuilt view searches the latest one.
     */
    fun refreshSearch(keyword: String) {
        arguments!!.putString(INPUT_KEYWORD, keyword)
        load(keyword)
    }

    private fun load(keyword: String) {
        Net.post(context, ArticleSearch.Input.buildInput(keyword), object : SuccessListener<ArticleSearch>() {
            override fun onResponse(response: ArticleSearch?) {
                results.clear()
                results.addAll(response!!.list)
                adapter.setKeyWord(keyword)
                adapter.notifyDataSetChanged()
            }
        }, ErrorListener())
    }

    companion object {
        private const val INPUT_KEYWORD: String = "INPUT_KEYWORD"

        fun newInstance(keyword: String): TopicSearchListFragment {
            val fragment = TopicSearchListFragment()
            val args = Bundle()
            args.putString(INPUT_KEYWORD, keyword)
            fragment.arguments = args
            return fragment
        }
    }
}
