/*
 * ExpertFollowAdapter follows and unfollows an expert through the server (button text and
 * colour follow the state, a double tap sends one request, a refused follow toasts);
 * ExpertRecommendAdapter binds its expert heads.
 */
package com.dradenor.lite.activity.interlocution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dradenor.lite.ApiServerRule;
import com.dradenor.lite.activity.index.IndexActivity;
import com.dradenor.lite.common.net.model.v1.ExpertRecommend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import gbxh.zyb.lite.R;

/**
 * Runs under Robolectric so the adapters inflate their real row layouts against a live activity,
 * while ApiServerRule provides the server that the follow and unfollow requests reach.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpertAdaptersTest {
    /**
     * Text colour the follow button should have while the expert is not followed (关注). It is
     * compared as an ARGB int with getCurrentTextColor.
     */
    private static final int MAIN_COLOR = 0xFF2E7D32;
    /**
     * Text colour the button should have once the expert is followed (已关注).
     */
    private static final int P_WZ_3 = 0xFF757575;

    /**
     * Gives the test a server whose follow records can be read back through api.server.isFollowed,
     * so each follow is checked on the server and not only in the button.
     */
    @Rule
    public ApiServerRule api = new ApiServerRule();

    /**
     * Uses one string for both the outer and the inner tag. An empty tag, as for uid 99, is what
     * leaves that row's positional-titles view GONE.
     */
    private static ExpertRecommend.ListItem expert(int uid, String name, String tag) {
        ExpertRecommend.ListItem item = new ExpertRecommend.ListItem();
        item.followUid = uid;
        item.followName = name;
        item.tagOutter = tag;
        item.tagInner = tag;
        item.tagColor = "#FF8A00";
        item.avatar = "1";
        return item;
    }

    /** Waits until the row, bound again as a list would after a change, shows the button so. */
    private static void awaitButton(ExpertFollowAdapter adapter, int position, View row, String text, int color) {
        TextView button = row.findViewById(R.id.mfu_item_follow);
        ApiServerRule.await(() -> {
            // Each poll binds position again with row as the convert view, so the same button view
            // is updated and the check sees whatever state the adapter holds at that moment.
            adapter.getView(position, row, new FrameLayout(row.getContext()));
            return text.equals(button.getText().toString());
        });
        // The colour is checked only after the text has matched, so both come from the same bind.
        assertEquals(color, button.getCurrentTextColor());
    }

    @Test
    public void followUnfollowExpertAndBindHeads() {
        IndexActivity host = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // Expert 1 is known to the server. Expert 99 is used to get a refused follow.
        ExpertFollowAdapter adapter = new ExpertFollowAdapter(host, Arrays.asList(expert(1, "王老师", "特级教师"), expert(99, "无名", "")));
        View row = adapter.getView(0, null, new FrameLayout(host));
        assertEquals("王老师", ((TextView) row.findViewById(R.id.mfu_item_name)).getText().toString());
        awaitButton(adapter, 0, row, "关注", MAIN_COLOR);

        row.findViewById(R.id.mfu_item_follow).performClick();
        row.findViewById(R.id.mfu_item_follow).performClick(); // a second tap while the first is on its way sends nothing
        // Ends in the followed state after the two taps, and the server shows the follow was
        // recorded.
        awaitButton(adapter, 0, row, "已关注", P_WZ_3);
        assertTrue(api.server.isFollowed(1, 1));
        row.findViewById(R.id.mfu_item_follow).performClick();
        awaitButton(adapter, 0, row, "关注", MAIN_COLOR);
        assertFalse(api.server.isFollowed(1, 1));

        // Position 1 is bound into a new row rather than reusing row, so its state is not mixed
        // with expert 1's.
        View unknown = adapter.getView(1, null, new FrameLayout(host));
        assertEquals(View.GONE, unknown.findViewById(R.id.mfu_item_positional_titles).getVisibility());
        unknown.findViewById(R.id.mfu_item_follow).performClick();
        ApiServerRule.await(() -> "关注失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the button is still in the unfollowed text and colour.
        awaitButton(adapter, 1, unknown, "关注", MAIN_COLOR);

        // No RecyclerView is attached, so creating and binding the holder by hand is what runs the
        // binding code.
        ExpertRecommendAdapter heads = new ExpertRecommendAdapter(host, Arrays.asList(expert(1, "王老师", "特级教师"), expert(2, "李医生", "儿科医生")));
        assertEquals(2, heads.getItemCount());
        ExpertHeadViewHolder holder = (ExpertHeadViewHolder) heads.onCreateViewHolder(new FrameLayout(host), 0);
        // Binding position 1 checks that the holder takes the second expert's name and tag, not
        // the first one's.
        heads.onBindViewHolder(holder, 1);
        assertEquals("李医生", holder.getNameView().getText().toString());
        assertEquals("儿科医生", holder.getPostView().getText().toString());
    }
}
