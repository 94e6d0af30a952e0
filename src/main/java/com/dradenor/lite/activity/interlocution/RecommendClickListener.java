/*
 * Handles a tap on the change-topics area of a recommend block by asking its adapter to fetch a
 * new batch of topics for the item it was built with.
 */
package com.dradenor.lite.activity.interlocution;

import android.view.View;

import com.baidu.homework.adapter.BaseViewHolder;

final class RecommendClickListener implements View.OnClickListener {
    final FollowListAdapter owner;

    final BaseViewHolder holder;

    final CustomFollowListItem item;

    RecommendClickListener(FollowListAdapter owner, BaseViewHolder holder, CustomFollowListItem item) {
        this.owner = owner;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        FollowListAdapter.fetchRecommendFor(owner, item);
    }
}
