/*
 * Stand-in for the maker's framework class BitmapUtils (not served by any registry): the same
 * family as BitmapUtil, to which it hands its work.
 */
package com.baidu.homework.common.utils;

import android.content.Context;
import android.graphics.Bitmap;

public final class BitmapUtils {
    private BitmapUtils() {
    }

    public static Bitmap decodeResource(Context context, int resId) {
        return BitmapUtil.decodeResource(context, resId);
    }
}
