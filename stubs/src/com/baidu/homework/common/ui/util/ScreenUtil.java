/*
 * Stand-in for the maker's framework class ScreenUtil (not served by any registry): dp to pixel
 * conversion and the screen width, from the system display metrics so no Context is needed.
 */
package com.baidu.homework.common.ui.util;

import android.content.res.Resources;

public final class ScreenUtil {
    private ScreenUtil() {
    }

    public static int dp2px(int dp) {
        return dp2px((float) dp);
    }

    /** Rounded to whole pixels, for sizes and margins. */
    public static int dp2px(float dp) {
        return (int) (dp2pxF(dp) + 0.5f);
    }

    /** Unrounded, for stroke widths and other float sizes. */
    public static float dp2pxF(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
