/*
 * A TextView that draws its text one character per cell with the character's pinyin above it, in
 * a smaller size of the same colour. The pinyin comes from the helper the recite matcher uses;
 * characters without pinyin (punctuation, letters) get none.
 */
package com.dradenor.lite.activity.dictation.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

public class PinyinCharTextView extends TextView {
    private final Paint pinyinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String word;
    private String[] pinyin = new String[0];

    public PinyinCharTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Recomputes the pinyin when the text changed since the last call and styles the pinyin paint
     * from the text paint: half the size, the current text colour.
     */
    private void prepare() {
        String text = getText().toString();
        if (!text.equals(word)) {
            word = text;
            pinyin = new String[text.length()];
            for (int i = 0; i < text.length(); i++) {
                String ch = String.valueOf(text.charAt(i));
                String py = com.b.a.a.c.a(ch, " ").trim().toLowerCase(Locale.ROOT);
                pinyin[i] = py.equals(ch) ? "" : py;
            }
        }
        TextPaint paint = getPaint();
        pinyinPaint.setTextSize(paint.getTextSize() / 2);
        pinyinPaint.setColor(getCurrentTextColor());
        paint.setColor(getCurrentTextColor());
    }

    private float cellWidth(int i) {
        float hz = getPaint().measureText(word, i, i + 1);
        return Math.max(hz, pinyinPaint.measureText(pinyin[i])) + pinyinPaint.getTextSize() / 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        prepare();
        float width = getPaddingLeft() + getPaddingRight();
        for (int i = 0; i < word.length(); i++) {
            width += cellWidth(i);
        }
        Paint.FontMetrics py = pinyinPaint.getFontMetrics();
        Paint.FontMetrics hz = getPaint().getFontMetrics();
        float height = getPaddingTop() + getPaddingBottom() + (py.descent - py.ascent) + (hz.descent - hz.ascent);
        setMeasuredDimension(resolveSize((int) Math.ceil(width), widthMeasureSpec),
                resolveSize((int) Math.ceil(height), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        prepare();
        Paint hzPaint = getPaint();
        Paint.FontMetrics py = pinyinPaint.getFontMetrics();
        Paint.FontMetrics hz = hzPaint.getFontMetrics();
        float pinyinBaseline = getPaddingTop() - py.ascent;
        float hzBaseline = pinyinBaseline + py.descent - hz.ascent;
        float x = getPaddingLeft();
        for (int i = 0; i < word.length(); i++) {
            float cell = cellWidth(i);
            float center = x + cell / 2;
            canvas.drawText(pinyin[i], center - pinyinPaint.measureText(pinyin[i]) / 2, pinyinBaseline, pinyinPaint);
            canvas.drawText(word, i, i + 1, center - hzPaint.measureText(word, i, i + 1) / 2, hzBaseline, hzPaint);
            x += cell;
        }
    }
}
