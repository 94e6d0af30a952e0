/*
 * Stand-in for the maker's widget SecureViewPager (not served by any registry): a support
 * ViewPager. Its one subclass, the app's FixedViewPager, guards its own touch handling.
 */
package com.baidu.homework.common.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class SecureViewPager extends ViewPager {
    public SecureViewPager(Context context) {
        super(context);
    }

    public SecureViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
