/*
 * IndicatorView's companion: its shape and alignment constants and the defaults used when the
 * layout sets no attribute (dot size 10, spacing 10, the two default colours).
 */
package com.dradenor.lite.widget;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IndicatorDefaults {
    /**
     * The spacing default is held here as a constant, while the dot size and both colours are read
     * from IndicatorView's static getters.
     */
    private static final int DEFAULT_DOT_SPACING = 10;

    private IndicatorDefaults() {
    }

    /**
     * The marker argument is never read; it only forwards to the private constructor, so every
     * instance is empty and all answers come from constants or IndicatorView.
     */
    public IndicatorDefaults(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * These shape and alignment getters forward to IndicatorView's static getters, so a change
     * there changes what they return.
     */
    public final int getShapeCircle() {
        return IndicatorView.getShapeCircle();
    }

    public final int getShapeRect() {
        return IndicatorView.getShapeRect();
    }

    public final int getShapeRoundRect() {
        return IndicatorView.getShapeRoundRect();
    }

    public final int getAlignLeft() {
        return IndicatorView.getAlignLeft();
    }

    public final int getAlignRight() {
        return IndicatorView.getAlignRight();
    }

    public final int getAlignCenter() {
        return IndicatorView.getAlignCenter();
    }

    public final int getDefaultDotSpacing() {
        return DEFAULT_DOT_SPACING;
    }

    /**
     * The dot size default comes from IndicatorView.getDefaultSize, unlike spacing, which stays
     * local.
     */
    public final int getDefaultDotSize() {
        return IndicatorView.getDefaultSize();
    }

    public final int getDefaultNormalColor() {
        return IndicatorView.getDefaultNormalColor();
    }

    public final int getDefaultSelectedColor() {
        return IndicatorView.getDefaultSelectedColor();
    }
}
