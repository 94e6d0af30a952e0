/*
 * Success handler for an unfollow request. It shows the dis_follow_recommend_topic_success toast
 * and records state 0 for the topic in the adapter's followStates, so the next tap on that tag
 * follows it again.
 */
package com.dradenor.lite.activity.interlocution;

import android.content.Context;
import android.content.res.Resources;

import com.baidu.homework.common.net.SuccessListener;
import com.dradenor.lite.common.net.model.v1.DelAttention;
import com.dradenor.lite.utils.ToastUtil;

import gbxh.zyb.lite.R;

public final class RemoveAttentionCallback extends SuccessListener {
    final FollowListAdapter owner;

    final int topicId;

    RemoveAttentionCallback(FollowListAdapter owner, int topicId) {
        this.owner = owner;
        this.topicId = topicId;
    }

    public void onRemoveSuccess(DelAttention response) {
        Context context = FollowListAdapter.getContext(this.owner);

        Resources resources = context.getResources();
        ToastUtil.showToast(resources.getText(R.string.dis_follow_recommend_topic_success));
        this.owner.getFollowStates().put(this.topicId, 0);
    }

    @Override
    public void onResponse(Object response) {
        // Casts the response to DelAttention; a response of another type would throw
        // ClassCastException.
        onRemoveSuccess((DelAttention) response);
    }
}
