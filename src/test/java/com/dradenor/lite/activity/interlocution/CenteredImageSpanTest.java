/*
 * CenteredImageSpan, the answer icon before an answer text, sits on the middle of the text
 * line: getSize builds the line box around it and draw moves it to the text's centre.
 */
package com.dradenor.lite.activity.interlocution;

import static org.junit.Assert.assertEquals;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import gbxh.zyb.lite.R;

@RunWith(RobolectricTestRunner.class)
public class CenteredImageSpanTest {
    /** A text paint with fixed metrics: top -48, ascent -40, descent 10, bottom 12. */
    private static final Paint TEXT = new Paint() {
        @Override
        public FontMetricsInt getFontMetricsInt() {
            FontMetricsInt fm = new FontMetricsInt();
            fm.top = -48;
            fm.ascent = -40;
            fm.descent = 10;
            fm.bottom = 12;
            return fm;
        }
    };

    @Test
    public void iconIsCentredOnTheText() {
        CenteredImageSpan span = new CenteredImageSpan(RuntimeEnvironment.getApplication(), R.drawable.answer_head_icon);
        Drawable icon = span.getDrawable();
        int h = icon.getBounds().height();
        assertEquals(icon.getIntrinsicHeight(), h);

        // The line box is the icon's height, its middle a quarter of the 60 px text height above
        // the baseline.
        Paint.FontMetricsInt line = new Paint.FontMetricsInt();
        assertEquals(icon.getIntrinsicWidth(), span.getSize(TEXT, "  答", 0, 1, line));
        assertEquals(h / 2 * 2, line.bottom - line.top);
        assertEquals(-15, line.top + h / 2);
        assertEquals(line.top, line.ascent);
        assertEquals(line.bottom, line.descent);

        // Drawn at baseline 100 the icon's middle meets the text's middle, 100 + (-40 + 10) / 2.
        float[] moved = new float[2];
        span.draw(new Canvas() {
            @Override
            public void translate(float dx, float dy) {
                moved[0] = dx;
                moved[1] = dy;
            }
        }, "  答", 0, 1, 7f, 50, 100, 112, TEXT);
        assertEquals(7f, moved[0], 0f);
        assertEquals(85f, moved[1] + h / 2, 0.5f);
    }
}
