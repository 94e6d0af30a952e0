/*
 * A VideoView that fills the bounds its layout gives it, whatever the video's aspect ratio,
 * instead of letterboxing.
 */
package com.dradenor.lite.activity.video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class ScaleVideoView extends VideoView {
    public ScaleVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }
}
