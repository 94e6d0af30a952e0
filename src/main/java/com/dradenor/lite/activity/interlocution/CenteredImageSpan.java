/*
 * Draws an image span with its drawable centered vertically against the surrounding text instead
 * of resting on the baseline. getSize reports the span's width and reshapes the line's font
 * metrics around the drawable's height. draw then moves the canvas to the matching center before
 * painting, and falls back to ImageSpan's own drawing when paint or canvas is null.
 */
package com.dradenor.lite.activity.interlocution;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public final class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable d = getDrawable();
        Paint.FontMetricsInt fm = null;
        if (paint != null) {
            fm = paint.getFontMetricsInt();
        }
        if ((fm != null && canvas != null)) {
            // Center the drawable vertically on the text line
            int transY = ((((y + y) + fm.descent) + fm.ascent) / 2) - (d.getBounds().bottom / 2);
            // Saving and restoring keeps the translation from affecting text drawn afterwards.
            canvas.save();
            canvas.translate(x, transY);
            d.draw(canvas);
            canvas.restore();
            return;
        }
        super.draw(canvas, text, start, end, x, top, y, bottom, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fmi) {
        Drawable d = getDrawable();
        Rect bounds = d.getBounds();
        Paint.FontMetricsInt fm = null;
        if (paint != null) {
            fm = paint.getFontMetricsInt();
        }
        if (fmi != null && fm != null) {
            // Splits the drawable's height around a point a quarter of the text height above the
            // baseline: top -48, bottom 12 and a drawable height of 40 give top -35 and bottom 5.
            int textHeight = fm.bottom - fm.top;
            int drawableHeight = (bounds.bottom - bounds.top) / 2;
            int centerY = textHeight / 4;
            int bottom = drawableHeight - centerY;
            fmi.top = -(drawableHeight + centerY);
            fmi.ascent = fmi.top;
            fmi.bottom = bottom;
            fmi.descent = bottom;
        }
        // The width is bounds.right, which equals the drawable's width only when its left bound is
        // 0.
        return bounds.right;
    }
}
