/*
 * Decides whether a tap on a recommended topic tag follows or unfollows that topic, using the
 * adapter's followStates map, then sends the matching request through the adapter.
 */
package com.dradenor.lite.activity.interlocution;

import android.view.View;

import com.baidu.homework.adapter.BaseViewHolder;
import com.dradenor.lite.common.net.model.v1.DiscussRecommend;
import com.dradenor.lite.logging.LogHelper;
import com.dradenor.lite.widget.flow.FlowLayout;
import com.dradenor.lite.widget.flow.TagItemClickListener;

import java.util.List;

public final class FlowItemClickListener implements TagItemClickListener {
    final List topics;

    final FollowListAdapter owner;

    final BaseViewHolder holder;

    final CustomFollowListItem item;

    FlowItemClickListener(List topics, FollowListAdapter owner, BaseViewHolder holder, CustomFollowListItem item) {
        this.topics = topics;
        this.owner = owner;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // Taps at a position outside the topics list are ignored, and the method returns true in
        // every case.
        if (position >= 0 && this.topics.size() > position) {
            int discussId = ((DiscussRecommend.ListItem) this.topics.get(position)).discussId;
            // Example: a topic whose discussId maps to 1 is unfollowed. One that maps to 0, or has
            // no entry, is logged and then followed. The map only changes when a success callback
            // runs.
            if (owner.getFollowStates().get(discussId) != null) {
                Integer followState = owner.getFollowStates().get(discussId);
                // a known state other than 0 means the topic is followed, so the tap unfollows it
                if (followState == null || followState.intValue() != 0) {
                    FollowListAdapter.removeFollowFor(owner, discussId);
                    return true;
                }
            }
            LogHelper.logEvent("INTERLOCUTION_RECOMMEND_TOPIC_FOLLOW_CLICK", "discussId", String.valueOf(discussId));
            FollowListAdapter.addFollowFor(owner, discussId);
        }
        return true;
    }
}
