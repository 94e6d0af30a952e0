/*
 * Handles a tap on the close icon of the recommend block. It stores true under
 * KEY_CLOSE_TOPIC_RECOMMEND in preferences, removes its item from the adapter's shared items list
 * and redraws, so the block drops out of the list.
 */
package com.dradenor.lite.activity.interlocution;

import android.view.View;

import com.baidu.homework.adapter.BaseViewHolder;
import com.baidu.homework.common.utils.PreferenceUtils;
import com.dradenor.lite.base.CommonPreference;

final class CloseRecommendListener implements View.OnClickListener {
    final FollowListAdapter owner;

    final BaseViewHolder holder;

    final CustomFollowListItem item;

    CloseRecommendListener(FollowListAdapter owner, BaseViewHolder holder, CustomFollowListItem item) {
        this.owner = owner;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        PreferenceUtils.setBoolean(CommonPreference.KEY_CLOSE_TOPIC_RECOMMEND, true);
        FollowListAdapter.getItems(owner).remove(item);
        owner.notifyDataSetChanged();
    }
}
