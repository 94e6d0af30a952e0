/*
 * A FlowLayout whose children come from a FlowAdapter, one view per item, rebuilt whenever the
 * adapter reports a change. A tap on a child goes to the tag click listener with its position.
 */
package com.dradenor.lite.widget.flow

import android.content.Context
import android.util.AttributeSet

class TagFlowLayout(context: Context, attrs: AttributeSet?) : FlowLayout(context, attrs) {

    private var adapter: FlowAdapter<*>? = null
    private var tagClickListener: TagItemClickListener? = null

    fun setAdapter(adapter: FlowAdapter<*>) {
        this.adapter = adapter
        adapter.onDataChanged = { rebuild() }
        rebuild()
    }

    fun setOnTagClickListener(listener: TagItemClickListener?) {
        tagClickListener = listener
    }

    private fun rebuild() {
        removeAllViews()
        val adapter = this.adapter ?: return
        for (i in 0 until adapter.getCount()) {
            val view = viewAt(adapter, i)
            view.setOnClickListener { tagClickListener?.onTagClick(view, i, this) }
            addView(view)
        }
    }

    private fun <T> viewAt(adapter: FlowAdapter<T>, position: Int) =
        adapter.getView(this, position, adapter.getItem(position))
}
