/*
 * Stand-in for the maker's framework class utils.ScreenUtil (not served by any registry): the same
 * thing as ui.util.ScreenUtil, to which it hands its work.
 */
package com.baidu.homework.common.utils;

import android.app.Activity;
import android.graphics.Point;

public final class ScreenUtil {
    private ScreenUtil() {
    }

    public static Point getScreenSize(Activity activity) {
        return com.baidu.homework.common.ui.util.ScreenUtil.getScreenSize(activity);
    }
}
