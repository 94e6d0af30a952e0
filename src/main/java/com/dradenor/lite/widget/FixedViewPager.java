/*
 * A SecureViewPager that keeps touch handling from crashing and reports fast swipes past its first
 * or last page. Every touch entry point catches IllegalArgumentException and
 * ArrayIndexOutOfBoundsException from the superclass and reports the event as unhandled. setLocked
 * disables both intercepting and handling of touches. At an edge page, dispatchTouchEvent records
 * the down point and starts a VelocityTracker. onTouchEvent then feeds move events into it and
 * calls the SwipeListener once the swipe is long, fast and flat enough.
 */
package com.dradenor.lite.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import com.baidu.homework.common.ui.widget.SecureViewPager;

/**
 * fix view pager crash issue
 * Fling to next/previous page Listener
 */
public class FixedViewPager extends SecureViewPager {
    /**
     * When true, onInterceptTouchEvent and onTouchEvent always return false and never reach the
     * pager logic.
     */
    private boolean locked;
    private boolean allowNextPage;
    private boolean allowPreviousPage;
    /**
     * The defaults here are replaced in initConfig by values taken from ViewConfiguration and
     * scaled by density.
     */
    private int touchSlop = 16;
    private float minSwipeDistance = 30;
    private float maxVerticalDrift = 45;
    private float minFlingVelocity = 500;
    private float edgeFlingVelocity = 500;
    private float downX;
    private float downY;

    private VelocityTracker velocityTracker;
    private SwipeListener swipeListener;

    public FixedViewPager(final Context context) {
        super(context);
        initConfig(context);
    }

    public FixedViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initConfig(context);
    }

    /**
     * Converts the thresholds to pixels. At density 3 the vertical drift limit is 90 px, the fling
     * minimum is 900 px/s and the backward edge fling minimum is 3000 px/s. minSwipeDistance is
     * the paging touch slop multiplied by density.
     */
    private final void initConfig(final Context context) {
        this.locked = false;
        ViewConfiguration conf = ViewConfiguration.get(this.getContext());
        this.touchSlop = conf.getScaledPagingTouchSlop();
        float density = context.getResources().getDisplayMetrics().density;
        this.minSwipeDistance = (float) this.touchSlop * density;
        this.maxVerticalDrift = (float) 30 * density;
        this.minFlingVelocity = (float) 300 * density;
        this.edgeFlingVelocity = (float) 1000 * density;
    }

    /**
     * True only when getAdapter() is non-null, its getCount() is positive and getCurrentItem()
     * equals that getCount() minus 1. It returns false for an empty or missing getAdapter().
     */
    private final boolean isLastPage() {
        if (this.getAdapter() != null) {
            if (this.getAdapter().getCount() > 0) {
                if (this.getCurrentItem() == this.getAdapter().getCount() - 1) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * True only when getAdapter() is non-null, its getCount() is positive and getCurrentItem() is
     * 0.
     */
    private final boolean isFirstPage() {
        if (this.getAdapter() != null) {
            if (this.getAdapter().getCount() > 0 && this.getCurrentItem() == 0) {
                return true;
            }
        }

        return false;
    }

    public final void setLocked(final boolean locked) {
        this.locked = locked;
    }

    public final void setAllowNextPage(final boolean allowNextPage) {
        this.allowNextPage = allowNextPage;
    }

    public final void setAllowPreviousPage(final boolean allowPreviousPage) {
        this.allowPreviousPage = allowPreviousPage;
    }

    public final void setSwipeListener(final SwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent ev) {
        // The tracker is reused by clearing it rather than obtaining a new one, and the raw screen
        // coordinates of the touch-down become the reference point for onTouchEvent.
        if ((this.allowNextPage && this.isLastPage() || this.allowPreviousPage && this.isFirstPage()) && ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (this.velocityTracker == null) {
                this.velocityTracker = VelocityTracker.obtain();
            } else {
                this.velocityTracker.clear();
            }

            this.downX = ev.getRawX();
            this.downY = ev.getRawY();
            this.velocityTracker.addMovement(ev);
        }

        try {
            return super.dispatchTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        boolean intercepted;
        // A locked pager never intercepts, so touches go on to its children.
        if (!this.locked) {
            try {
                intercepted = super.onInterceptTouchEvent(ev);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                return false;
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
                return false;
            }

            return intercepted;
        } else {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        boolean handled;
        if (!this.locked) {
            // on the first/last page a fast horizontal fling past the edge is reported to the listener
            if ((this.allowNextPage && this.isLastPage() || this.allowPreviousPage && this.isFirstPage()) && ev.getAction() == MotionEvent.ACTION_MOVE && this.velocityTracker != null) {
                VelocityTracker tracker = this.velocityTracker;
                tracker.addMovement(ev);
                // Units of 1000 give velocity in pixels per second, matching the density-scaled
                // thresholds.
                tracker.computeCurrentVelocity(1000);
                // A finger moving left (downX greater than the current x) counts as towards the
                // next page.
                boolean towardsNext = this.downX - ev.getRawX() > 0.0F;
                boolean farEnough;
                if (towardsNext) {
                    farEnough = this.downX - ev.getRawX() > this.minSwipeDistance;
                } else {
                    farEnough = ev.getRawX() - this.downX > this.minSwipeDistance;
                }

                // A backward swipe also needs the higher edgeFlingVelocity. At density 3 that is
                // 3000 px/s, against 900 px/s for a forward swipe.
                boolean fastBackFling = false;
                if (!towardsNext && farEnough) {
                    fastBackFling = Math.abs(tracker.getXVelocity()) > this.edgeFlingVelocity;
                }

                boolean mostlyHorizontal = Math.abs(ev.getRawY() - this.downY) < this.maxVerticalDrift;
                boolean fastFling = Math.abs(tracker.getXVelocity()) > this.minFlingVelocity;
                // Example at density 3: on the last page, a drag left of more than
                // minSwipeDistance with less than 90 px of vertical drift at 1200 px/s calls
                // onSwipeBeyondLast.
                if (farEnough && mostlyHorizontal && fastFling) {
                    if (this.allowNextPage && towardsNext && this.isLastPage()) {
                        if (this.swipeListener != null) {
                            this.swipeListener.onSwipeBeyondLast();
                        }
                    } else if (this.allowPreviousPage && fastBackFling && !towardsNext && this.isFirstPage() && this.swipeListener != null) {
                        this.swipeListener.onSwipeBeyondFirst();
                    }

                    // Recycling and clearing the tracker ensures the listener fires at most once
                    // per gesture. A new ACTION_DOWN starts a fresh tracker.
                    if (this.velocityTracker != null) {
                        this.velocityTracker.recycle();
                        this.velocityTracker = null;
                    }

                    return true;
                }
            }

            try {
                handled = super.onTouchEvent(ev);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                return false;
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
                return false;
            }

            return handled;
        } else {
            return false;
        }
    }
}
