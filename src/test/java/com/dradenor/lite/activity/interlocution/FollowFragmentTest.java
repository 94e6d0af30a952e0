/*
 * The 关注 page lists the server's answers in both row kinds with the recommended-topics block,
 * whose topics follow and unfollow through the server, change batch and close for good; a follow
 * or unfollow the server refuses toasts its failure.
 */
package com.dradenor.lite.activity.interlocution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.homework.common.utils.PreferenceUtils;
import com.dradenor.lite.ApiServerRule;
import com.dradenor.lite.activity.index.IndexActivity;
import com.dradenor.lite.base.CommonPreference;
import com.dradenor.lite.common.net.model.v1.DiscussRecommend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import gbxh.zyb.lite.R;

/**
 * Needs Robolectric for the home activity, its fragments and toasts; ApiServerRule serves the
 * answers and topics.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowFragmentTest {
    @Rule
    public ApiServerRule api = new ApiServerRule();

    /** Opens the home screen on the Q&A tab's 关注 page; returns its list once it holds that many rows. */
    private static ListView openFollowPage(int expectedCount) {
        // The extras select the Q&A tab (index 1) and its first sub-page, 关注, so no taps are
        // needed to reach the list.
        Intent intent = new Intent().putExtra("INPUT_TAB_INDEX", 1).putExtra("INPUT_SUB_TAB_INDEX", 0);
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class, intent).setup().get();
        // The Q&A fragment is found by its tag. Its pages are child fragments, which is why the
        // loop below searches its child manager.
        Fragment qa = activity.getSupportFragmentManager().findFragmentByTag("TAB_INTERLOCUTION");
        ListView[] list = new ListView[1];
        // Polls because the page and its rows appear only after the server answers. The child
        // fragments are scanned again on each poll, since the FollowFragment's view may not exist
        // yet.
        ApiServerRule.await(() -> {
            for (Fragment f : qa.getChildFragmentManager().getFragments()) {
                if (f instanceof FollowFragment && f.getView() != null) {
                    list[0] = f.getView().findViewById(R.id.follow_list_view);
                }
            }
            // The count includes the topic block row while it is shown: 6 with the block, 5 after
            // it is closed.
            return list[0] != null && list[0].getAdapter().getCount() == expectedCount;
        });
        return list[0];
    }

    private static View row(ListView list, int position) {
        // Builds a new row from the adapter with no convert view, independent of what the list has
        // laid out.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static List<DiscussRecommend.ListItem> topics(ListView list) {
        // Row 0 is the topic block, and its item carries the topic list. The test edits entries of
        // that list in place, as with discussId = 99.
        return ((CustomFollowListItem) list.getAdapter().getItem(0)).getDiscussList();
    }

    /** The topic block as the list shows it on screen, first row. */
    private static View block(ListView list) {
        // Idling the main looper lets the ListView lay out its children, so child 0 is the block
        // really on screen. The assert makes sure that child is position 0.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getFirstVisiblePosition());
        return list.getChildAt(0);
    }

    private static void tapTopic(ListView list, int position) {
        ((ViewGroup) block(list).findViewById(R.id.recommend_topic_tag_flow)).getChildAt(position).performClick();
    }

    @Test
    public void answersAndTopicBlockFollowRefuseChangeClose() {
        ListView list = openFollowPage(6);
        FollowListAdapter adapter = (FollowListAdapter) list.getAdapter();
        // View type 2 is the topic block, 1 an answer with an image and 0 an answer without one.
        assertEquals(2, adapter.getItemViewType(0));
        assertEquals(1, adapter.getItemViewType(1));
        assertEquals(0, adapter.getItemViewType(2));
        View withImage = row(list, 1);
        assertEquals("孩子写作业拖拉怎么办？", text(withImage, R.id.tv_question_title));
        assertTrue(text(withImage, R.id.tv_expert_answers_content).startsWith("先和孩子")); // no blank before it
        View plain = row(list, 2);
        // A plain row's content begins with the answer_blank string, unlike the image row checked
        // above.
        assertTrue(text(plain, R.id.tv_expert_answers_content).startsWith(list.getContext().getString(R.string.answer_blank) + "睡前"));
        assertEquals("来自话题 健康成长", text(plain, R.id.topic_name));
        assertEquals(View.GONE, row(list, 4).findViewById(R.id.expert_positional_titles).getVisibility()); // 小明妈妈 has no tag

        // getFollowStates is keyed by discussId, holding 1 for followed and 0 for unfollowed.
        int topic = topics(list).get(0).discussId;
        tapTopic(list, 0);
        ApiServerRule.await(() -> Integer.valueOf(1).equals(adapter.getFollowStates().get(topic)));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertTrue(api.server.isFollowed(2, topic));
        tapTopic(list, 0);
        ApiServerRule.await(() -> Integer.valueOf(0).equals(adapter.getFollowStates().get(topic)));
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
        assertFalse(api.server.isFollowed(2, topic));
        topics(list).get(1).discussId = 99; // a topic the server does not know: refused both ways
        tapTopic(list, 1);
        ApiServerRule.await(() -> "关注失败".equals(ShadowToast.getTextOfLatestToast()));
        // A refused follow records no state for the topic.
        assertNull(adapter.getFollowStates().get(99));
        // Marking 99 as followed makes the next tap an unfollow, so the refused-unfollow path
        // runs.
        adapter.getFollowStates().put(99, 1);
        tapTopic(list, 1);
        ApiServerRule.await(() -> "取消关注失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Integer.valueOf(1), adapter.getFollowStates().get(99));

        block(list).findViewById(R.id.change_other_topic).performClick();
        // The first batch change only clears the states. The next change must give a different
        // first topic, which shows the batch itself was replaced.
        ApiServerRule.await(() -> adapter.getFollowStates().isEmpty()); // a new batch forgets the states
        int first = topics(list).get(0).discussId;
        block(list).findViewById(R.id.change_other_topic).performClick();
        ApiServerRule.await(() -> topics(list).get(0).discussId != first);
        // The new batch still holds three topics.
        assertEquals(3, topics(list).size());

        block(list).findViewById(R.id.close_recommend_topic).performClick();
        // Closing removes the block row at once and saves the choice as a preference. This is why
        // the page opened again below shows 5 rows.
        assertEquals(5, adapter.getCount());
        assertTrue(PreferenceUtils.getBoolean(CommonPreference.KEY_CLOSE_TOPIC_RECOMMEND));
        openFollowPage(5); // the page built again has the answers only
    }
}
