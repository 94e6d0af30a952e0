/*
 * The crop frame over SimpleImageCropActivity's image (both fill the same parent). It dims the
 * image outside the frame and draws the frame; a drag moves the frame corner nearest to where it
 * started, kept inside the shown image.
 */
package com.dradenor.lite.utils.photo.simplecrop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropHelper extends View {
    private final Paint shadePaint = new Paint();
    private final Paint framePaint = new Paint();
    /**
     * The smallest frame side, in pixels.
     */
    private final int minSize;
    private Rect cropRect = new Rect();
    private int imageWidth;
    private int imageHeight;
    private boolean dragLeft;
    private boolean dragTop;

    public CropHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        minSize = (int) (32 * density);
        shadePaint.setColor(0x99000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
    }

    /**
     * The activity's own rectangle, which this view moves.
     */
    void setCropRect(Rect cropRect) {
        this.cropRect = cropRect;
    }

    /**
     * The size of the shown bitmap; the frame is reset to the whole image.
     */
    void setImageSize(int width, int height) {
        imageWidth = width;
        imageHeight = height;
        resetFrame();
    }

    /**
     * Where the image view shows the image (fit and centred), in this view's coordinates; empty
     * before an image or a layout.
     */
    RectF computeImageRect() {
        if (imageWidth <= 0 || imageHeight <= 0 || getWidth() == 0 || getHeight() == 0) {
            return new RectF();
        }
        float scale = Math.min((float) getWidth() / imageWidth, (float) getHeight() / imageHeight);
        float left = (getWidth() - imageWidth * scale) / 2;
        float top = (getHeight() - imageHeight * scale) / 2;
        return new RectF(left, top, left + imageWidth * scale, top + imageHeight * scale);
    }

    private void resetFrame() {
        computeImageRect().round(cropRect);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetFrame();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropRect.isEmpty()) {
            return;
        }
        canvas.drawRect(0, 0, getWidth(), cropRect.top, shadePaint);
        canvas.drawRect(0, cropRect.bottom, getWidth(), getHeight(), shadePaint);
        canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, shadePaint);
        canvas.drawRect(cropRect.right, cropRect.top, getWidth(), cropRect.bottom, shadePaint);
        canvas.drawRect(cropRect, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragLeft = Math.abs(x - cropRect.left) < Math.abs(x - cropRect.right);
                dragTop = Math.abs(y - cropRect.top) < Math.abs(y - cropRect.bottom);
                return true;
            case MotionEvent.ACTION_MOVE:
                RectF image = computeImageRect();
                if (dragLeft) {
                    cropRect.left = (int) Math.max(image.left, Math.min(x, cropRect.right - minSize));
                } else {
                    cropRect.right = (int) Math.min(image.right, Math.max(x, cropRect.left + minSize));
                }
                if (dragTop) {
                    cropRect.top = (int) Math.max(image.top, Math.min(y, cropRect.bottom - minSize));
                } else {
                    cropRect.bottom = (int) Math.min(image.bottom, Math.max(y, cropRect.top + minSize));
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
