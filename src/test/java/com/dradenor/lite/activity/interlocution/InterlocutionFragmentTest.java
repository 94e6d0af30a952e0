/*
 * J3: the Q&A tab of the home screen, its pages 关注/推荐/精选 restyled by tab taps and swipes with
 * their events, and the search icon opening TopicSearchActivity with the hint.
 */
package com.dradenor.lite.activity.interlocution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.dradenor.lite.ApiServerRule;
import com.dradenor.lite.activity.index.IndexActivity;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import gbxh.zyb.lite.R;

@RunWith(RobolectricTestRunner.class)
public class InterlocutionFragmentTest {
    @Rule
    public ApiServerRule api = new ApiServerRule();

    private static boolean logged(String event) {
        return ShadowLog.getLogsForTag("Statistics").stream().anyMatch(l -> l.msg.equals(event));
    }

    private static void assertSelected(SlidingTabLayout strip, int selected) {
        for (int i = 0; i < 3; i++) {
            boolean on = i == selected;
            assertEquals(on ? Color.BLACK : 0xFF757575, strip.getTitleView(i).getCurrentTextColor());
            assertEquals(on ? 18f : 16f, strip.getTitleView(i).getTextSize() / strip.getResources().getDisplayMetrics().scaledDensity, 0.01f);
        }
    }

    @Test
    public void pagesFollowTapsAndSwipesAndSearchOpens() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ((LinearLayout) activity.findViewById(R.id.index_ll_tab_container)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        InterlocutionFragment page = (InterlocutionFragment) activity.getSupportFragmentManager().findFragmentByTag("TAB_INTERLOCUTION");
        SlidingTabLayout strip = page.getView().findViewById(R.id.tl_interlocution_tab);
        ViewPager pager = page.getView().findViewById(R.id.vp_interlocution_pager);
        assertEquals("关注", strip.getTitleView(0).getText().toString());
        assertEquals("推荐", strip.getTitleView(1).getText().toString());
        assertEquals("精选", strip.getTitleView(2).getText().toString());
        assertEquals(1, pager.getCurrentItem());
        assertTrue(logged("INTERLOCUTION_RECOMMEND_CLASSIFICATION_CLICK"));

        strip.getTitleView(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertSelected(strip, 2);
        assertTrue(logged("INTERLOCUTION_CAREFULLY_SELECT_CLASSIFICATION_CLICK"));
        boolean shown = false;
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            shown |= f instanceof CarefullySelectedFragment && f.isVisible();
        }
        assertTrue(shown);

        pager.setCurrentItem(0); // a swipe to 关注
        shadowOf(Looper.getMainLooper()).idle();
        assertSelected(strip, 0);
        assertTrue(logged("INTERLOCUTION_FOLLOW_CLASSIFICATION_CLICK"));

        page.getView().findViewById(R.id.iv_interlocution_search).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TopicSearchActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("搜索感兴趣的内容", started.getStringExtra(TopicSearchActivity.INPUT_DEFAULT_SEARCH));
        assertTrue(logged("INTERLOCUTION_SEARCH_CLICK"));
    }
}
