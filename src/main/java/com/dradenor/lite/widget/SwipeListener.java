/*
 * Told by FixedViewPager when the user flings past its last or its first page.
 */
package com.dradenor.lite.widget;

public interface SwipeListener {
    void onSwipeBeyondLast();

    void onSwipeBeyondFirst();
}
