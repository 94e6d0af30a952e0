/*
 * Stand-in for the maker's framework class utils.ScreenUtil (not served by any registry): the
 * screen size an activity runs on.
 */
package com.baidu.homework.common.utils;

import android.app.Activity;
import android.graphics.Point;
import android.util.DisplayMetrics;

public final class ScreenUtil {
    private ScreenUtil() {
    }

    /** Width and height in pixels. */
    public static Point getScreenSize(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }
}
