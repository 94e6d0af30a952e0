/*
 * Success handler for a recommended-topics refresh. It replaces the contents of the item's
 * discussList with the response list and then redraws the adapter.
 */
package com.dradenor.lite.activity.interlocution;

import com.baidu.homework.common.net.SuccessListener;
import com.dradenor.lite.common.net.model.v1.DiscussRecommend;

import java.util.List;

public final class RecommendCallback extends SuccessListener {
    final FollowListAdapter owner;

    final CustomFollowListItem item;

    RecommendCallback(FollowListAdapter owner, CustomFollowListItem item) {
        this.owner = owner;
        this.item = item;
    }

    public void onRecommendLoaded(DiscussRecommend response) {
        if (response != null) {
            // Old follow states belonged to the previous batch. After clearing, every new topic
            // starts with no entry, so its first tap follows it.
            this.owner.getFollowStates().clear();
            List<DiscussRecommend.ListItem> discussList = this.item.getDiscussList();
            if (discussList != null) {
                // Clearing and refilling in place keeps the same list object that the bound
                // TopicFlowAdapter and FlowItemClickListener already hold.
                discussList.clear();
            }
            List<DiscussRecommend.ListItem> discussList2 = this.item.getDiscussList();
            if (discussList2 != null) {
                discussList2.addAll(response.list);
            }
            this.owner.notifyDataSetChanged();
            return;
        }
        // A null response changes no data, but the redraw still runs.
        this.owner.notifyDataSetChanged();
    }

    @Override
    public void onResponse(Object response) {
        onRecommendLoaded((DiscussRecommend) response);
    }
}
