/*
 * J5 and J6: the 推荐 page shows the server's hot topics; the 精选 page ranks the answers by likes,
 * medals on places 1-3 and the place number below them, in both row kinds.
 */
package com.dradenor.lite.activity.interlocution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

import gbxh.zyb.lite.R;

@RunWith(RobolectricTestRunner.class)
public class RecommendAndSelectedPagesTest {
    @Rule
    public ApiServerRule api = new ApiServerRule();

    private static View pageView(Fragment qa, Class<?> type) {
        for (Fragment f : qa.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    private static void assertMedal(View row, int medal) {
        View icon = row.findViewById(R.id.iv_carefully_selected_ranking);
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.tv_carefully_selected_ranking).getVisibility());
        assertEquals(medal, shadowOf(icon.getBackground()).getCreatedFromResId());
    }

    @Test
    public void hotTopicsThenRankedAnswers() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class, new Intent().putExtra("INPUT_TAB_INDEX", 1)).setup().get();
        Fragment qa = activity.getSupportFragmentManager().findFragmentByTag("TAB_INTERLOCUTION");
        RecyclerView hot = pageView(qa, RecommendFragment.class).findViewById(R.id.recommend_hot_topic_list);
        ApiServerRule.await(() -> hot.getAdapter().getItemCount() == 3 && hot.getChildCount() > 0);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            RecyclerView.ViewHolder holder = hot.getAdapter().createViewHolder(hot, 0);
            hot.getAdapter().bindViewHolder(holder, i);
            names.append(((TextView) holder.itemView.findViewById(R.id.tv_hot_topic)).getText()).append(' ');
        }
        // the 关注 page asks for topics too, so this page gets either of the server's two batches
        assertTrue(names.toString(), names.toString().equals("学习习惯 健康成长 阅读 ") || names.toString().equals("数学 幼小衔接 亲子游戏 "));

        ((SlidingTabLayout) qa.getView().findViewById(R.id.tl_interlocution_tab)).getTitleView(2).performClick();
        ApiServerRule.await(() -> pageView(qa, CarefullySelectedFragment.class) != null);
        ListView ranked = pageView(qa, CarefullySelectedFragment.class).findViewById(R.id.carefully_selected_list);
        ApiServerRule.await(() -> ranked.getAdapter().getCount() == 5);
        View first = ranked.getAdapter().getView(0, null, ranked);
        assertEquals("怎样培养孩子的阅读兴趣？", ((TextView) first.findViewById(R.id.tv_question_title)).getText().toString());
        assertEquals(1, ranked.getAdapter().getItemViewType(0));
        assertMedal(first, R.drawable.carefully_selected_gold_icon);
        assertMedal(ranked.getAdapter().getView(1, null, ranked), R.drawable.carefully_selected_silver_icon);
        View third = ranked.getAdapter().getView(2, null, ranked);
        assertEquals(0, ranked.getAdapter().getItemViewType(2));
        assertMedal(third, R.drawable.carefully_selected_copper_icon);
        assertEquals("96", ((TextView) third.findViewById(R.id.answer_problem_fabulous)).getText().toString());
        View fourth = ranked.getAdapter().getView(3, null, ranked);
        assertEquals(View.GONE, fourth.findViewById(R.id.iv_carefully_selected_ranking).getVisibility());
        assertEquals("4", ((TextView) fourth.findViewById(R.id.tv_carefully_selected_ranking)).getText().toString());
    }
}
