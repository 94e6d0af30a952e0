/*
 * Draws a horizontal segmented selector with one equal-width text item per string, dividers
 * between items, and exactly one item highlighted. setData rebuilds the items and selects one. A
 * click runs updateSelection before the listener, so selectedIndex is already current when
 * onItemClickListener runs.
 */
package com.dradenor.lite.widget

import android.content.Context
import android.graphics.Color
import android.support.annotation.DrawableRes
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import gbxh.zyb.lite.R

class RatioGroup : LinearLayout {

    /**
     * Receives the clicked index and its TextView after the highlight has moved.
     */
    var onItemClickListener: ((Int, TextView) -> Unit)? = null

    var selectedIndex: Int = 0
        private set

    /**
     * pickBackgroundRes reads this, and reading it before the first setData throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mData: List<String>

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Runs for both constructors after the superclass is built.
     */
    init {
        init()
    }

    fun init() {
        orientation = LinearLayout.HORIZONTAL
        setBackgroundResource(R.drawable.main_line_2_rount10)
        dividerDrawable = ContextCompat.getDrawable(context, R.drawable.main_vertical_divider_2)
        showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE

        // These are sample items for the layout editor preview only.
        if (isInEditMode) {
            setData(listOf("一个", "两个", "三个"))
        }
    }

    /**
     * An index outside the children leaves every item unhighlighted, while selectedIndex still
     * stores that index.
     */
    private fun updateSelection(selected: Int) {
        selectedIndex = selected

        for (i in 0 until childCount) {
            val child = getChildAt(i) as TextView
            if (i == selected) {
                child.setTextColor(Color.WHITE)
                child.setBackgroundResource(pickBackgroundRes(selected))
            } else {
                child.setTextColor(ContextCompat.getColor(context, R.color.main_color))
                child.setBackgroundResource(0)
            }
        }
    }

    @DrawableRes
    private fun pickBackgroundRes(selected: Int): Int {
        // The first item gets the left-rounded background, the last gets the right-rounded one and
        // the rest get the middle one. With three items, index 0 is left, 1 is middle and 2 is
        // right. The 0 case is checked first.
        return when(selected){
            0 -> R.drawable.ratiogroup_left_sel_bg
            mData.size - 1 -> R.drawable.ratiogroup_right_sel_bg
            else -> R.drawable.ratiogroup_middle_sel_bg
        }
    }

    fun setData(data: List<String>, selected: Int = 0) {
        removeAllViews()

        this.mData = data

        // Lists of zero or one item throw, and by then the old children have already been removed.
        if (this.mData.size > 1) {
            for (i in 0..this.mData.size - 1) {
                var tv = TextView(context)
                tv.gravity = Gravity.CENTER
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                tv.setTextColor(ContextCompat.getColor(context, R.color.main_color))
                tv.text = this.mData[i]

                tv.setOnClickListener {
                    updateSelection(i)
                    onItemClickListener?.invoke(i, it as TextView)
                }

                // Zero width with weight 1 splits the row evenly among the items.
                val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
                params.weight = 1f
                addView(tv, params)
            }
            updateSelection(selected)
        } else {
            throw RuntimeException("data size is ${this.mData.size}")
        }
    }
}
