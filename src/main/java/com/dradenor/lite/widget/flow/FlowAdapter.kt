/*
 * Supplies the views of a TagFlowLayout from a list of items. setData swaps the list, and both it
 * and notifyDataChanged make the attached layout rebuild its views.
 */
package com.dradenor.lite.widget.flow

import android.view.View

abstract class FlowAdapter<T>(datas: List<T>) {
    private var datas: List<T> = datas

    /**
     * Set by TagFlowLayout.setAdapter; called to rebuild the layout's views.
     */
    internal var onDataChanged: (() -> Unit)? = null

    abstract fun getView(parent: FlowLayout, position: Int, t: T): View

    fun getCount(): Int = datas.size

    fun getItem(position: Int): T = datas[position]

    fun setData(datas: List<T>) {
        this.datas = datas
        notifyDataChanged()
    }

    fun notifyDataChanged() {
        onDataChanged?.invoke()
    }
}
