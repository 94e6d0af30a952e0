/*
 * Receiver for the shape-background helper in DrawableUtils.kt: callers write
 * ShapeStyle.setShapeBackground(view, color) from Kotlin and DrawableUtils.setShapeBackground(
 * ShapeStyle.Companion, view, color) from Java.
 */
package com.dradenor.lite.utils

class ShapeStyle {
    companion object
}
