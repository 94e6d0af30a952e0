/*
 * The Q&A tab's pages 关注/推荐/精选 restyled by tab taps and swipes with their events, the search
 * icon opening TopicSearchActivity with the hint. 推荐's hot topics, 精选's ranked answers.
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
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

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

/**
 * Runs under Robolectric; the Q&A pages read their lists from the ApiServerRule server.
 */
@RunWith(RobolectricTestRunner.class)
public class InterlocutionFragmentTest {
    @Rule
    public ApiServerRule api = new ApiServerRule();

    /**
     * Events are found as exact messages logged under the tag "Statistics", as captured by
     * ShadowLog.
     */
    private static boolean logged(String event) {
        return ShadowLog.getLogsForTag("Statistics").stream().anyMatch(l -> l.msg.equals(event));
    }

    /**
     * Returns the view of the first child page fragment of the given type, or null when none is
     * attached yet. This is why callers await a non-null result first.
     */
    private static View pageView(Fragment qa, Class<?> type) {
        for (Fragment f : qa.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    /**
     * Checks all three titles. The selected one must be black at 18 sp and the others 0xFF757575
     * at 16 sp. Text size is divided by scaledDensity to turn pixels back into sp, with a 0.01
     * tolerance.
     */
    private static void assertSelected(SlidingTabLayout strip, int selected) {
        for (int i = 0; i < 3; i++) {
            boolean on = i == selected;
            assertEquals(on ? Color.BLACK : 0xFF757575, strip.getTitleView(i).getCurrentTextColor());
            assertEquals(on ? 18f : 16f, strip.getTitleView(i).getTextSize() / strip.getResources().getDisplayMetrics().scaledDensity, 0.01f);
        }
    }

    @Test
    public void pagesFollowTapsAndSwipesAndSearchOpens() {
        // Built without extras. Child 1 of the tab container is the Q&A tab, tapped the way a user
        // would.
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ((LinearLayout) activity.findViewById(R.id.index_ll_tab_container)).getChildAt(1).performClick();
        // Idling lets the fragment transaction commit, so the lookup by tag finds the fragment.
        shadowOf(Looper.getMainLooper()).idle();
        InterlocutionFragment page = (InterlocutionFragment) activity.getSupportFragmentManager().findFragmentByTag("TAB_INTERLOCUTION");
        SlidingTabLayout strip = page.getView().findViewById(R.id.tl_interlocution_tab);
        ViewPager pager = page.getView().findViewById(R.id.vp_interlocution_pager);
        // The three titles are joined to check their order in a single assert.
        assertEquals("关注推荐精选", "" + strip.getTitleView(0).getText() + strip.getTitleView(1).getText() + strip.getTitleView(2).getText());
        // Opened by the tab tap, the pager starts on 推荐 (page 1), and that page's event has
        // already been logged.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(logged("INTERLOCUTION_RECOMMEND_CLASSIFICATION_CLICK"));

        strip.getTitleView(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertSelected(strip, 2);
        assertTrue(logged("INTERLOCUTION_CAREFULLY_SELECT_CLASSIFICATION_CLICK"));

        pager.setCurrentItem(0); // a swipe to 关注
        shadowOf(Looper.getMainLooper()).idle();
        // Styling and the event follow a pager change too, not only a title tap.
        assertSelected(strip, 0);
        assertTrue(logged("INTERLOCUTION_FOLLOW_CLASSIFICATION_CLICK"));

        page.getView().findViewById(R.id.iv_interlocution_search).performClick();
        // The search icon starts TopicSearchActivity and passes the hint under
        // INPUT_DEFAULT_SEARCH.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TopicSearchActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("搜索感兴趣的内容", started.getStringExtra(TopicSearchActivity.INPUT_DEFAULT_SEARCH));
        assertTrue(logged("INTERLOCUTION_SEARCH_CLICK"));
    }

    /**
     * Opens the home screen straight onto the Q&A tab at the given sub-page (0 关注, 1 推荐, 2 精选) and
     * returns the Q&A fragment.
     */
    private static Fragment openQa(int subTab) {
        Intent intent = new Intent().putExtra("INPUT_TAB_INDEX", 1).putExtra("INPUT_SUB_TAB_INDEX", subTab);
        return Robolectric.buildActivity(IndexActivity.class, intent).setup().get()
                .getSupportFragmentManager().findFragmentByTag("TAB_INTERLOCUTION");
    }

    @Test
    public void recommendPageListsHotTopics() {
        RecyclerView hot = pageView(openQa(1), RecommendFragment.class).findViewById(R.id.recommend_hot_topic_list);
        // Waits both for the server's three topics and for the RecyclerView to lay out children.
        ApiServerRule.await(() -> hot.getAdapter().getItemCount() == 3 && hot.getChildCount() > 0);
        String names = "";
        for (int i = 0; i < 3; i++) {
            // Each position gets a holder created and bound by hand, so all three names are read
            // whether or not they are laid out on screen.
            RecyclerView.ViewHolder holder = hot.getAdapter().createViewHolder(hot, 0);
            hot.getAdapter().bindViewHolder(holder, i);
            names += ((TextView) holder.itemView.findViewById(R.id.tv_hot_topic)).getText() + " ";
        }
        // the 关注 page asks for topics too, so this page gets either of the server's two batches
        assertTrue(names, names.equals("学习习惯 健康成长 阅读 ") || names.equals("数学 幼小衔接 亲子游戏 "));
    }

    @Test
    public void selectedPageRanksAnswersWithMedals() {
        Fragment qa = openQa(2);
        // The 精选 page fragment may attach after setup, so its view is awaited before the list is
        // looked up.
        ApiServerRule.await(() -> pageView(qa, CarefullySelectedFragment.class) != null);
        ListView ranked = pageView(qa, CarefullySelectedFragment.class).findViewById(R.id.carefully_selected_list);
        // The server's ranked list holds 5 answers.
        ApiServerRule.await(() -> ranked.getAdapter().getCount() == 5);
        int[] medals = {R.drawable.carefully_selected_gold_icon, R.drawable.carefully_selected_silver_icon, R.drawable.carefully_selected_copper_icon};
        // The first three rows show a medal icon and hide the place text. The fourth does the
        // reverse and shows its place, "4".
        for (int i = 0; i < 4; i++) {
            View row = ranked.getAdapter().getView(i, null, ranked);
            View icon = row.findViewById(R.id.iv_carefully_selected_ranking);
            TextView place = row.findViewById(R.id.tv_carefully_selected_ranking);
            assertEquals(i < 3 ? View.VISIBLE : View.GONE, icon.getVisibility());
            assertEquals(i < 3 ? View.GONE : View.VISIBLE, place.getVisibility());
            if (i < 3) {
                // getCreatedFromResId tells which drawable resource set the icon's background,
                // here gold, silver and copper in order.
                assertEquals(medals[i], shadowOf(icon.getBackground()).getCreatedFromResId());
            } else {
                assertEquals("4", place.getText().toString());
            }
        }
        assertEquals(1, ranked.getAdapter().getItemViewType(0)); // 310 likes, with an image
        assertEquals(0, ranked.getAdapter().getItemViewType(2)); // 96 likes, without
        assertEquals("怎样培养孩子的阅读兴趣？", ((TextView) ranked.getAdapter().getView(0, null, ranked).findViewById(R.id.tv_question_title)).getText().toString());
    }
}
