/*
 * A row of page-indicator dots drawn on a canvas. Size, spacing, colours, shape, alignment and
 * count come from XML attributes or setters. setViewPager takes dotCount from the pager and
 * registers a DotPageListener on it. onPageScrolled and setSelectedPosition update the selected
 * index and redraw. onMeasure sizes the view to fit the dot row plus padding. drawDots places the
 * row by alignment, paints every dot in normalColor, then paints the selected one on top in
 * selectedColor.
 */
package com.dradenor.lite.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.dradenor.lite.StyleableIds;

import gbxh.zyb.lite.R;

public final class IndicatorView extends View {
    private int shape;
    private int alignment;
    private float dotSpacing;
    private float dotSize;
    private int normalColor;
    private int selectedColor;
    private int dotCount;
    /**
     * firstDotX, dotY and selectedX are recomputed on each draw from the current size, padding and
     * selectedPosition.
     */
    private float firstDotX;
    private float dotY;
    private float slideOffset;
    private float selectedX;
    private int selectedPosition;
    private Paint paint;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private static final int ALIGN_LEFT = 0;
    private static final int ALIGN_RIGHT = 1;
    /**
     * ALIGN_CENTER is 10, not 2. drawDots also centres the row for any alignment value it does not
     * recognise.
     */
    private static final int ALIGN_CENTER = 10;
    private static final int DEFAULT_SIZE = 10;
    private static final int DEFAULT_NORMAL_COLOR = -1889114522;
    private static final int DEFAULT_SELECTED_COLOR = -1;
    private static final int SHAPE_CIRCLE = 0;
    private static final int SHAPE_ROUND_RECT = 1;
    private static final int SHAPE_RECT = 2;

    public final ViewPager.OnPageChangeListener getPageChangeListener() {
        return this.pageChangeListener;
    }

    public final void setPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }


    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        this.invalidate();
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        this.invalidate();
    }

    /**
     * Converts the scroll fraction into a pixel distance along the row. Example: dotSize 10,
     * spacing 5 and positionOffset 0.4 give 6.
     */
    public void onPageScrolled(int position, float positionOffset) {
        this.setSelectedPosition(position, (this.dotSize + this.dotSpacing) * positionOffset);
    }


    public final ViewPager getViewPager() {
        return this.viewPager;
    }

    /**
     * A null argument only clears the field. Otherwise it throws NullPointerException when the
     * pager's getAdapter() is null, takes dotCount from getAdapter().getCount(), and registers a
     * new DotPageListener through addOnPageChangeListener(). Calling it again registers another
     * listener.
     */
    public final void setViewPager(ViewPager viewPager) {

            this.viewPager = viewPager;
            if (this.viewPager != null) {
                if (this.viewPager.getAdapter() == null) {
                    throw new NullPointerException("The adapter of viewpager must not be nul1");
                }

                this.dotCount = this.viewPager.getAdapter().getCount();
                this.viewPager.addOnPageChangeListener(new DotPageListener(this));
            }

    }

    /**
     * Stores the index and the slide offset and schedules a redraw; drawDots then places the
     * selected dot at that index, shifted by the offset.
     */
    public void setSelectedPosition(int position, float slideOffset) {
        this.selectedPosition = position;
        this.slideOffset = slideOffset;
        this.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.drawDots(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int result;
        // Without an exact width, the view takes the width of the dot row plus horizontal padding.
        // Example: 4 dots of size 10 with spacing 5 give 40 + 15 = 55. Under AT_MOST the result is
        // raised to at least the suggested minimum width, then kept within the given width.
        if (widthMode != MeasureSpec.EXACTLY) {
            result = this.getPaddingLeft() + this.getPaddingRight();
            if (this.dotCount > 0) {
                result += (int) ((float) this.dotCount * this.dotSize + (float) (this.dotCount - 1) * this.dotSpacing);
            }

            if (widthMode == MeasureSpec.AT_MOST) {
                result = Math.min(Math.max(result, this.getSuggestedMinimumWidth()), width);
            }

            width = result;
        }

        // The height follows the same rule: one dot size plus vertical padding, or just the
        // padding when there are no dots.
        if (heightMode != MeasureSpec.EXACTLY) {
            result = this.getPaddingBottom() + this.getPaddingTop();
            if (this.dotCount > 0) {
                result += (int) this.dotSize;
            }

            if (heightMode == MeasureSpec.AT_MOST) {
                result = Math.min(Math.max(result, this.getSuggestedMinimumHeight()), height);
            }

            height = result;
        }

        this.setMeasuredDimension(width, height);
    }

    public IndicatorView(Context context) {
        super(context);
        this.shape = IndicatorView.companion.getShapeCircle();
        this.alignment = IndicatorView.companion.getAlignCenter();
        // The same defaults the attribute constructor falls back on.
        this.dotSpacing = (float) IndicatorView.companion.getDefaultDotSpacing();
        this.dotSize = (float) IndicatorView.companion.getDefaultDotSize();
        this.normalColor = IndicatorView.companion.getDefaultNormalColor();
        this.selectedColor = IndicatorView.companion.getDefaultSelectedColor();
        this.initPaint();
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.initPaint();
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.shape = IndicatorView.companion.getShapeCircle();
        this.alignment = IndicatorView.companion.getAlignCenter();
        // The attributes are read from the StyleableIds.IndicatorView array. dotCount defaults to
        // 0 until setViewPager sets it.
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableIds.IndicatorView, defStyleAttr, 0);
        this.dotSpacing = array.getDimension(R.styleable.IndicatorView_indicatorSpacing, (float) IndicatorView.companion.getDefaultDotSpacing());
        this.dotSize = array.getDimension(R.styleable.IndicatorView_indicatorSize, (float) IndicatorView.companion.getDefaultDotSize());
        this.normalColor = array.getColor(R.styleable.IndicatorView_indicatorColor, IndicatorView.companion.getDefaultNormalColor());
        this.selectedColor = array.getColor(R.styleable.IndicatorView_indicatorCurrentColor, IndicatorView.companion.getDefaultSelectedColor());
        this.shape = array.getInt(R.styleable.IndicatorView_indicatorStyle, IndicatorView.companion.getShapeCircle());
        this.alignment = array.getInt(R.styleable.IndicatorView_indicatorGravity, IndicatorView.companion.getAlignCenter());
        this.dotCount = array.getInt(R.styleable.IndicatorView_indicatorCount, 0);
        // The TypedArray must be recycled once it has been read.
        array.recycle();
        this.initPaint();
    }

    public static final IndicatorDefaults companion = new IndicatorDefaults(null);

    private final void drawDots(Canvas canvas) {
        float x;
        if (this.alignment == IndicatorView.companion.getAlignLeft()) {
            this.firstDotX = (float) this.getPaddingLeft();
        } else if (this.alignment == IndicatorView.companion.getAlignRight()) {
            this.firstDotX = (float) this.getWidth() - (float) this.getPaddingRight();
            if (this.dotCount > 0) {
                this.firstDotX -= this.dotSize * (float) this.dotCount + this.dotSpacing * (float) (this.dotCount - 1);
            }
        } else if (this.alignment == IndicatorView.companion.getAlignCenter()) {
            // Here x holds the horizontal centre of the padded area.
            // Example: width 200 with padding 10 on each side gives 100. Four dots of size 10 and
            // spacing 5 make 55 px, so firstDotX is 72.5.
            x = 0.5F * ((float) this.getWidth() - (float) this.getPaddingRight() + (float) this.getPaddingLeft());
            float totalLength = this.dotSize * (float) this.dotCount;
            if (this.dotCount > 0) {
                totalLength += this.dotSpacing * (float) (this.dotCount - 1);
            }

            this.firstDotX = x - totalLength * 0.5F;
        } else {
            x = 0.5F * ((float) this.getWidth() - (float) this.getPaddingRight() + (float) this.getPaddingLeft());
            float totalLength = this.dotSize * (float) this.dotCount;
            if (this.dotCount > 0) {
                totalLength += this.dotSpacing * (float) (this.dotCount - 1);
            }

            this.firstDotX = x - totalLength * 0.5F;
        }

        // Top edge that centres a dot vertically inside the padding. Example: height 30, no
        // padding and dotSize 10 give 10.
        this.dotY = 0.5F * ((float) (this.getHeight() + this.getPaddingTop()) - (float) this.getPaddingBottom() - this.dotSize);

        this.paint.setColor(this.normalColor);
        // From here on, x is the left edge of the current dot. It moves right by dotSize plus
        // dotSpacing on each pass of the loop.
        x = this.firstDotX;

        for (int index = 0, count = this.dotCount; index < count; ++index) {
            if (this.shape == IndicatorView.companion.getShapeCircle()) {
                canvas.drawCircle(x + 0.5F * this.dotSize, this.dotY + 0.5F * this.dotSize, 0.5F * this.dotSize, this.paint);
            } else if (this.shape == IndicatorView.companion.getShapeRect()) {
                canvas.drawRect(x, this.dotY, x + this.dotSize, this.dotY + this.dotSize, this.paint);
            } else if (this.shape == IndicatorView.companion.getShapeRoundRect()) {
                canvas.drawRoundRect(x, this.dotY, x + this.dotSize, this.dotY + this.dotSize, 0.25F * this.dotSize, 0.25F * this.dotSize, this.paint);
            }

            // Records where the selected dot sits, shifted by slideOffset. If selectedPosition
            // matches no dot, selectedX keeps its value from an earlier draw.
            if (this.selectedPosition == index) {
                this.selectedX = this.slideOffset + x;
            }

            x += this.dotSize + this.dotSpacing;
        }

        // The selected dot is drawn last, over the normal dot at the same place, so it always
        // shows in selectedColor.
        this.paint.setColor(this.selectedColor);
        if (this.shape == IndicatorView.companion.getShapeCircle()) {
            canvas.drawCircle(this.selectedX + 0.5F * this.dotSize, this.dotY + 0.5F * this.dotSize, 0.5F * this.dotSize, this.paint);
        } else if (this.shape == IndicatorView.companion.getShapeRect()) {
            canvas.drawRect(this.selectedX, this.dotY, this.selectedX + this.dotSize, this.dotY + this.dotSize, this.paint);
        } else if (this.shape == IndicatorView.companion.getShapeRoundRect()) {
            canvas.drawRoundRect(this.selectedX, this.dotY, this.selectedX + this.dotSize, this.dotY + this.dotSize, 0.25F * this.dotSize, 0.25F * this.dotSize, this.paint);
        }

    }

    /**
     * Besides creating the anti-aliased paint, this resets the selection to index 0 with no
     * offset.
     */
    private final void initPaint() {
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.selectedPosition = 0;
        this.slideOffset = 0.0F;
    }

    public static final int getAlignLeft() {
        return ALIGN_LEFT;
    }

    public static final int getAlignRight() {
        return ALIGN_RIGHT;
    }

    public static final int getAlignCenter() {
        return ALIGN_CENTER;
    }

    public static final int getDefaultSize() {
        return DEFAULT_SIZE;
    }

    public static final int getDefaultNormalColor() {
        return DEFAULT_NORMAL_COLOR;
    }

    public static final int getDefaultSelectedColor() {
        return DEFAULT_SELECTED_COLOR;
    }

    public static final int getShapeCircle() {
        return SHAPE_CIRCLE;
    }

    public static final int getShapeRect() {
        return SHAPE_RECT;
    }

    public static final int getShapeRoundRect() {
        return SHAPE_ROUND_RECT;
    }
}
