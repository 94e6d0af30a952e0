/*
 * Gives a view a rounded, solid-colour background built in code from a "#RRGGBB" colour string;
 * a null or unparsable colour leaves the background as it is.
 */
@file:JvmName("DrawableUtils")

package com.dradenor.lite.utils

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View

/**
 * radius and strokeWidth are in pixels; the default radius is 2dp and a stroke is drawn only when
 * strokeWidth is above 0, in the same colour.
 */
@JvmOverloads
fun ShapeStyle.Companion.setShapeBackground(
    view: View,
    color: String?,
    radius: Float = 2f * view.resources.displayMetrics.density,
    strokeWidth: Float = 0f
) {
    if (color == null) return
    val parsed = try {
        Color.parseColor(color)
    } catch (e: RuntimeException) {
        return
    }
    val drawable = GradientDrawable()
    drawable.cornerRadius = radius
    drawable.setColor(parsed)
    if (strokeWidth > 0f) {
        drawable.setStroke(strokeWidth.toInt(), parsed)
    }
    view.background = drawable
}
