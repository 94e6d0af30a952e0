/*
 * A ViewGroup that lays its children out left to right in rows, starting a new row when the next
 * child would pass the right padding. Child margins count; the height is the sum of the row heights.
 */
package com.dradenor.lite.widget.flow

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

open class FlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * Children are walked in order with a running cursor: x moves right by each child's width plus
     * margins, and y moves down by the tallest child of the row just closed. The height is y plus
     * the last row's height plus bottom padding.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // With an UNSPECIFIED width there is no right edge, so no child ever wraps and all of them
        // share one row.
        val maxRight = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE else widthSize - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        var widest = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            // No width is counted as used, so each child is measured against the whole width and
            // may come out wider than a row.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // The x > paddingLeft test keeps an over-wide child from wrapping an empty row. With
            // paddingLeft 10 and maxRight 300, a 400-wide child at x=10 stays put and x becomes
            // 410. The next child then wraps.
            if (x > paddingLeft && x + w > maxRight) {
                x = paddingLeft
                y += rowHeight
                rowHeight = 0
            }
            x += w
            // widest is the furthest right edge reached, left padding included. With paddingLeft
            // 10 and children 50 and 60 wide, widest is 120 and the wanted width is 120 plus
            // paddingRight.
            widest = maxOf(widest, x)
            rowHeight = maxOf(rowHeight, h)
        }
        // EXACTLY keeps the parent's width, and resolveSize caps the wanted width at an AT_MOST
        // size.
        val width = if (widthMode == MeasureSpec.EXACTLY) widthSize else resolveSize(widest + paddingRight, widthMeasureSpec)
        setMeasuredDimension(width, resolveSize(y + rowHeight + paddingBottom, heightMeasureSpec))
    }

    /**
     * The wrapping rule must match onMeasure's. Otherwise children would fall into other rows than
     * the ones whose heights were summed.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxRight = r - l - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            if (x > paddingLeft && x + w > maxRight) {
                x = paddingLeft
                y += rowHeight
                rowHeight = 0
            }
            // The slot w includes both margins, so the child itself starts after its left margin
            // and below its top margin.
            val left = x + lp.leftMargin
            val top = y + lp.topMargin
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
            x += w
            rowHeight = maxOf(rowHeight, h)
        }
    }

    /**
     * Both passes cast each child's layoutParams to MarginLayoutParams, so inflated and default
     * params are made of that type here.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    /**
     * A view added with no params, as TagFlowLayout's addView(view) does, gets wrap-content
     * MarginLayoutParams from here.
     */
    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
}
