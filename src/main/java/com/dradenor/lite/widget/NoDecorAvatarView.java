/*
 * A round avatar without a frame: bind takes an avatar URL or picture id, shows a grey circle until
 * the picture arrives, and keeps it when the load fails.
 */
package com.dradenor.lite.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import com.dradenor.lite.utils.AvatarUtils;

public class NoDecorAvatarView extends RoundImageView {
    private static final int PLACEHOLDER_COLOR = 0xFFE0E0E0;

    public NoDecorAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCircle(true);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void bind(String avatar) {
        ColorDrawable placeholder = new ColorDrawable(PLACEHOLDER_COLOR);
        load(AvatarUtils.toUrl(avatar), placeholder, placeholder);
    }
}
