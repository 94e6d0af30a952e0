/*
 * The widgets as their comments describe them: IndicatorView's selected dot follows a
 * ViewPager, FixedViewPager reports flings past its edges and ignores touches when locked,
 * RatioGroup keeps one selection, AvatarListView reuses its children.
 */
package com.dradenor.lite.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.homework.common.ui.util.ScreenUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import gbxh.zyb.lite.R;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    /**
     * Robolectric's application context; tests that need a window get an Activity from shown
     * instead.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Each page is a bare View that instantiateItem adds to the container and returns, so
     * isViewFromObject can compare by identity and destroyItem can cast the key back to the View
     * it removes.
     */
    private static final class Pages extends PagerAdapter {
        private final int count;
        Pages(int count) { this.count = count; }
        @Override public int getCount() { return count; }
        @Override public boolean isViewFromObject(View view, Object o) { return view == o; }
        @Override public Object instantiateItem(ViewGroup c, int position) { View v = new View(c.getContext()); c.addView(v); return v; }
        @Override public void destroyItem(ViewGroup c, int position, Object o) { c.removeView((View) o); }
    }

    /** A ViewPager fills itself only once attached to a window: shown w x h in a screen. */
    private static <V extends View> V shown(V v, int w, int h) {
        // setup drives the activity through create, start and resume, so setContentView attaches
        // the view to a live window.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        root.addView(v, new FrameLayout.LayoutParams(w, h));
        activity.setContentView(root);
        // Idling the main looper runs the layout and the other messages posted on attach, so the
        // pager has measured and built its pages before the view is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return v;
    }

    /**
     * Measures at exactly w by h and lays out at the origin without a window, which is enough for
     * views that only draw from their own size.
     */
    private static <V extends View> V laidOut(V v, int w, int h) {
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, w, h);
        return v;
    }

    /** Draws the indicator and returns the x centre of the dot painted in the selected colour. */
    private static float selectedDotX(IndicatorView indicator) {
        List<float[]> dots = new ArrayList<>();
        // The recording canvas keeps each circle's x centre and its paint colour, and draws
        // nothing.
        indicator.draw(new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                // The colour is kept as a float, which is exact for Color.WHITE because it is -1,
                // so the cast back to int below compares equal.
                dots.add(new float[]{cx, paint.getColor()});
            }
        });
        // Four pages give five circles: the test expects one per page and then the selected dot,
        // drawn last in white.
        assertEquals(5, dots.size());
        float[] selected = dots.get(4);
        assertEquals(Color.WHITE, (int) selected[1]);
        return selected[0];
    }

    @Test
    public void indicatorDotSlidesWithThePager() {
        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new Pages(4));
        shown(pager, 400, 400);
        IndicatorView indicator = new IndicatorView(context, null);
        indicator.setViewPager(pager);
        // Default dots 10 wide, 10 apart, centred in 200: they start at 65, centres 70, 90, 110, 130.
        laidOut(indicator, 200, 30);
        assertEquals(70f, selectedDotX(indicator), 0.01f);

        // Jumping straight to page 2 moves the dot two 20 px steps from 70, giving 110.
        pager.setCurrentItem(2, false);
        assertEquals(110f, selectedDotX(indicator), 0.01f);
        pager.beginFakeDrag();
        // On a 400 px pager, dragging left by 100 px is a page offset of 0.25, and 0.25 of the 20
        // px step adds 5, giving 115.
        pager.fakeDragBy(-100);   // a quarter of the way towards page 3
        assertEquals(115f, selectedDotX(indicator), 0.01f);

        // A pager with no adapter must make setViewPager throw NullPointerException.
        try {
            indicator.setViewPager(new ViewPager(context));
            fail("a pager without adapter is refused");
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void indicatorMadeInCodeOrWithRoundedDotsShowsThem() {
        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new Pages(2));
        List<String> drawn = new ArrayList<>();
        Canvas canvas = new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                drawn.add("circle " + radius + " " + Integer.toHexString(paint.getColor()));
            }

            @Override
            public void drawRoundRect(float left, float top, float right, float bottom, float rx, float ry, Paint paint) {
                drawn.add("round " + (right - left));
            }
        };
        // The one-argument constructor must draw like the XML one: two grey 8f666666 dots of
        // radius 5, half the 10 px width, then the white selected dot. This pager is never
        // attached, so its current item stays 0.
        IndicatorView plain = new IndicatorView(context);
        plain.setViewPager(pager);
        laidOut(plain, 200, 30).draw(canvas);
        assertEquals(Arrays.asList("circle 5.0 8f666666", "circle 5.0 8f666666", "circle 5.0 ffffffff"), drawn);

        drawn.clear();
        // indicatorStyle 1 switches every mark, the selected one included, to a 10 px wide rounded
        // rectangle, so no circles are recorded.
        IndicatorView rounded = new IndicatorView(context, Robolectric.buildAttributeSet().addAttribute(R.attr.indicatorStyle, "1").build());
        rounded.setViewPager(pager);
        laidOut(rounded, 200, 30).draw(canvas);
        assertEquals(Arrays.asList("round 10.0", "round 10.0", "round 10.0"), drawn);
    }

    /**
     * A horizontal swipe at y 100 from fromX to toX over millis ms. Two moves give the pager more
     * than one sample to measure speed, and the result is whether the ACTION_DOWN was handled.
     */
    private static boolean swipe(FixedViewPager pager, float fromX, float toX, long millis) {
        long down = 1000;
        boolean handled = pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down + millis / 2, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down + millis, MotionEvent.ACTION_MOVE, toX, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down + millis + 10, MotionEvent.ACTION_UP, toX, 100, 0));
        return handled;
    }

    @Test
    public void fixedViewPagerReportsSwipesPastItsEdgesAndLocks() {
        FixedViewPager pager = new FixedViewPager(context);
        pager.setAdapter(new Pages(3));
        shown(pager, 400, 400);
        List<String> swipes = new ArrayList<>();
        pager.setSwipeListener(new SwipeListener() {
            @Override public void onSwipeBeyondLast() { swipes.add("last"); }
            @Override public void onSwipeBeyondFirst() { swipes.add("first"); }
        });

        pager.setAllowPreviousPage(true);
        // 300 px over 2000 ms is 150 px/s, too slow to count as a fling, while the same distance
        // over 60 ms is 5000 px/s.
        swipe(pager, 60, 360, 2000);          // too slow: nothing
        assertTrue(swipes.isEmpty());
        // Dragging right on page 0 pushes past the first page, which is reported only because
        // setAllowPreviousPage(true) was called.
        swipe(pager, 60, 360, 60);
        assertEquals(Arrays.asList("first"), swipes);

        pager.setCurrentItem(2, false);
        // Dragging left on the last page (index 2 of 3) is not reported while next-page swipes are
        // not allowed.
        swipe(pager, 360, 60, 60);            // next page not allowed yet
        assertEquals(1, swipes.size());
        pager.setAllowNextPage(true);
        swipe(pager, 360, 60, 60);
        assertEquals(Arrays.asList("first", "last"), swipes);

        pager.setCurrentItem(0, false);
        // While locked, the DOWN event must be refused and the page must not change. After
        // unlocking, the same left swipe from page 0 turns to page 1.
        pager.setLocked(true);
        assertFalse(swipe(pager, 360, 60, 60));
        assertEquals(0, pager.getCurrentItem());
        pager.setLocked(false);
        assertTrue(swipe(pager, 360, 60, 60));
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void ratioGroupKeepsOneSelection() {
        RatioGroup group = new RatioGroup(context);
        // Three choices with index 1 selected at the start.
        group.setData(Arrays.asList("3秒", "5秒", "8秒"), 1);
        List<Integer> clicks = new ArrayList<>();
        // The listener is called after the selection moves, so the clicked index already equals
        // getSelectedIndex and tv is that child. The listener returns Kotlin's Unit, so the Java
        // lambda must return Unit.INSTANCE.
        group.setOnItemClickListener((i, tv) -> {
            assertEquals((int) i, group.getSelectedIndex());
            assertSame(group.getChildAt(i), tv);
            clicks.add(i);
            return kotlin.Unit.INSTANCE;
        });
        assertEquals(1, group.getSelectedIndex());

        group.getChildAt(2).performClick();
        group.getChildAt(0).performClick();
        assertEquals(Arrays.asList(2, 0), clicks);
        int other = ContextCompat.getColor(context, R.color.main_color);
        // After the clicks on 2 and then 0, only child 0 has white text and a background. The
        // other children go back to main_color text with no background.
        for (int i = 0; i < 3; i++) {
            TextView tv = (TextView) group.getChildAt(i);
            assertEquals(i == 0 ? Color.WHITE : other, tv.getCurrentTextColor());
            assertEquals(i == 0, tv.getBackground() != null);
        }

        try {
            // A single item must be refused with a RuntimeException.
            group.setData(Arrays.asList("1遍"), 0);
            fail("one item is no choice");
        } catch (RuntimeException expected) {
        }
    }

    @Test
    public void avatarListReusesItsChildren() {
        AvatarListView list = new AvatarListView(context);
        // The image URLs point at loopback, so no outside host is contacted while the children are
        // built.
        list.setAvatars(Arrays.asList("http://127.0.0.1:9/a.png", "http://127.0.0.1:9/b.png", "http://127.0.0.1:9/c.png"));
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(3, list.getChildCount());
        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        // Each avatar's left margin steps by dp2px(25) minus dp2px(5), so child i sits at i times
        // step.
        int step = ScreenUtil.dp2px(25) - ScreenUtil.dp2px(5);
        for (int i = 0; i < 3; i++) {
            assertEquals(i * step, ((FrameLayout.LayoutParams) list.getChildAt(i).getLayoutParams()).leftMargin);
        }

        // Shrinking to two keeps the first two child views as the same instances instead of
        // rebuilding them.
        list.setAvatars(Arrays.asList("http://127.0.0.1:9/d.png", "http://127.0.0.1:9/e.png"));
        assertEquals(2, list.getChildCount());
        assertSame(first, list.getChildAt(0));
        assertSame(second, list.getChildAt(1));

        // Growing to four keeps the existing children and adds new ones, and the fourth gets a
        // margin of 3 times step.
        list.setAvatars(Arrays.asList("http://127.0.0.1:9/f.png", "http://127.0.0.1:9/g.png", "http://127.0.0.1:9/h.png", "http://127.0.0.1:9/i.png"));
        assertEquals(4, list.getChildCount());
        assertSame(second, list.getChildAt(1));
        assertEquals(3 * step, ((FrameLayout.LayoutParams) list.getChildAt(3).getLayoutParams()).leftMargin);

        // A null list hides the view with GONE and removes every child, so the old first child
        // ends up with no parent.
        list.setAvatars(null);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(0, list.getChildCount());
        assertNull(first.getParent());
    }
}
