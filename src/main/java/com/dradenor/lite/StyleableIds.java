/*
 * The attribute arrays custom views read with obtainStyledAttributes. IndicatorView's indices:
 * 0 normalColor, 1 dotCount, 2 selectedColor, 3 alignment, 4 dotSize, 5 dotSpacing, 6 shape.
 */
package com.dradenor.lite;

import gbxh.zyb.lite.R;

public final class StyleableIds {
    public static final int[] IndicatorView = R.styleable.IndicatorView;

    private StyleableIds() {
    }
}
