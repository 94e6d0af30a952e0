/*
 * Builds one FlowLayout view per hot-search entry, inflating the item layout with the
 * constructor's context and showing the entry's content as text.
 */
package com.dradenor.lite.activity.interlocution

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.dradenor.lite.common.net.model.v1.ArticleHotSearch
import com.dradenor.lite.widget.flow.FlowAdapter
import com.dradenor.lite.widget.flow.FlowLayout
import gbxh.zyb.lite.R

class HotSearchFlowAdapter(private var context: Context, datas: List<ArticleHotSearch.InfoItem>) : FlowAdapter<ArticleHotSearch.InfoItem>(datas) {
    private var items = datas

    override fun getView(parent: FlowLayout, position: Int, t: ArticleHotSearch.InfoItem): View {
        val layout = LayoutInflater.from(context).inflate(R.layout.hot_search_item_layout, parent, false)
        val tv: TextView = layout.findViewById(R.id.tv_hot_search_name)
        // The text is read from the constructor list at position, not from t.
        tv.setText(items.get(position).content)
        return layout
    }

}
