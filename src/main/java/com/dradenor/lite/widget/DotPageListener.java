/*
 * Moves an IndicatorView's selected dot with its ViewPager: scrolling slides the dot, and a page
 * selection puts it on that page.
 */
package com.dradenor.lite.widget;

import android.support.v4.view.ViewPager;

public final class DotPageListener implements ViewPager.OnPageChangeListener {
    private final IndicatorView indicator;

    DotPageListener(IndicatorView indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        indicator.onPageScrolled(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        indicator.setSelectedPosition(position, 0f);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
