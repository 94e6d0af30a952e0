/*
 * Gives a view a rounded (2dp), solid-colour background built in code from a "#RRGGBB" colour
 * string; a null or unparsable colour leaves the background as it is.
 */
@file:JvmName("DrawableUtils")

package com.dradenor.lite.utils

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View

fun ShapeStyle.Companion.setShapeBackground(view: View, color: String?) {
    if (color == null) return
    val parsed = try {
        Color.parseColor(color)
    } catch (e: RuntimeException) {
        return
    }
    val drawable = GradientDrawable()
    drawable.cornerRadius = 2f * view.resources.displayMetrics.density
    drawable.setColor(parsed)
    view.background = drawable
}
